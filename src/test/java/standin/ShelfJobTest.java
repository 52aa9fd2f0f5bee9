/*
 * Covers Shelf MOs: attribute round trips, the reservation that positionRef puts on the target
 * Shelf, and refused creates that must leave nothing behind.
 */
package standin;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShelfJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";

    @BeforeClass
    public static void start() {
        Commands.run();
    }

    @Test
    public void createGetSetSwapPositionRefAndDelete() {
        String s1 = EQ + ",Shelf=1";
        String s2 = EQ + ",Shelf=2";
        String s3 = EQ + ",Shelf=3";
        // Shelf=2 and Shelf=3 exist first, so positionRef has a target. s1 pointing at s2 marks s2
        // reservedBy s1, and the set moves that reservation, clearing s2 and marking s3. Deleting
        // s3 is then refused, deleting s1 releases s3, and only after that can s3 and s2 go.
        String out = Commands.run("create " + s2, "create " + s3,
                "create " + s1 + " userLabel=\"shelf one\" noOfPositions=20 content=abc position=A12 boardOrientation=1"
                        + " positionRef=" + s2,
                "get " + s1 + " ShelfId userLabel noOfPositions content position boardOrientation positionRef reservedBy",
                "get " + s2 + " reservedBy",
                "set " + s1 + " positionRef=" + s3 + " userLabel=x noOfPositions=0 content=c boardOrientation=0",
                "get " + s1 + " userLabel noOfPositions content boardOrientation positionRef",
                "get " + s2 + " reservedBy", "get " + s3 + " reservedBy",
                "delete " + s3,
                "delete " + s1,
                "get " + s3 + " reservedBy",
                "delete " + s3, "delete " + s2,
                "get " + s1 + " userLabel");
        // Sets and deletes that succeed print nothing, and no notification lines appear for Shelf.
        assertEquals("ShelfId=1\nuserLabel=shelf one\nnoOfPositions=20\ncontent=abc\nposition=A12\nboardOrientation=1\n"
                + "positionRef=" + s2 + "\nreservedBy=\n"
                + "reservedBy=" + s1 + "\n"
                + "userLabel=x\nnoOfPositions=0\ncontent=c\nboardOrientation=0\npositionRef=" + s3 + "\n"
                + "reservedBy=\nreservedBy=" + s1 + "\n"
                + "error: MoReservedNotDeletableException: Shelf is reserved and can not be deleted\n"
                + "reservedBy=\n"
                + "error: MoNotFoundException: " + s1 + "\n", out);
    }

    /** Through ShelfMoFactory as EquipMgr registers it: nothing of a refused create stays. */
    @Test
    public void createRefusesBadValuesAndLeavesNothing() {
        // Every create uses Shelf=9, so the last get proves that none of them left an MO behind.
        String create = "create " + EQ + ",Shelf=9 ";
        // Limits: noOfPositions runs 0..20 and content 0..36 characters, and the string here has
        // 37. There is no attribute colour, positionRef refuses a reference to Equipment, and the
        // parent must be Equipment.
        String out = Commands.run(create + "noOfPositions=21",
                create + "content=abcdefghijabcdefghijabcdefghijabcdefg",
                create + "colour=red",
                create + "positionRef=" + EQ,
                "create ManagedElement=1,Shelf=9",
                "get " + EQ + ",Shelf=9 userLabel");
        assertEquals("error: ValueOutOfRangeException: noOfPositions is 21, allowed 0..20: attribute=\"noOfPositions\", moType=\"Shelf\"\n"
                + "error: ValueOutOfRangeException: length of content is 37, allowed 0..36: attribute=\"content\", moType=\"Shelf\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"colour\", moType=\"Shelf\"\n"
                + "error: WrongAttributeTypeException: Wrong attribute type: attribute=\"positionRef\", moType=\"Shelf\"\n"
                + "error: IllegalParentException: the parent must be of type [Equipment], not ManagedElement=1\n"
                + "error: MoNotFoundException: " + EQ + ",Shelf=9\n", out);
    }
}
