/*
 * Tests the PfmUnits that exist once a Subrack of an EVO product type is created: default reads,
 * setting and moving piuType, value checks, and deletion that is allowed only while system
 * parameter 73 is set. Static setup creates SubrackProdType 4 and PiuTypes 1 and 2. Each test then
 * creates its own Subrack, 4 or 6, so the two work on separate PfmUnits.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class PfmUnitJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";
    private static final String PIU_TYPE = "ManagedElement=1,PiuType=";

    /** An EVO subrack product type (transmission type 4) and two board types. */
    @BeforeClass
    public static void types() {
        // Only element 0 of the subrack command array is run here, while other tests pass the
        // whole array.
        String out = Commands.run(Commands.subrack(4, 4, 4, "EVO", "")[0],
                Commands.piuType("1", "\"KDU 1\""), Commands.piuType("2", "\"KDU 2\""));
        assertFalse(out, out.contains("error:"));
    }

    private static String subrack(String name) {
        // The name argument picks the Subrack id, keeping the two tests on separate subracks; both
        // refer to SubrackProdType=4 from setup.
        return "create " + EQ + ",Subrack=" + name + " subrackType=1 subrackNumber=3 subrackProdTypeRef=" + EQ + ",SubrackProdType=4";
    }

    @Test
    public void madeBySubrackGetSetPiuTypeAndDeviceChange() {
        String pfm = EQ + ",Subrack=4,PfmUnit=1";
        // PfmUnit=1 and PfmUnit=2 are read without ever being created: unit 1 sits LOWER and links
        // to Slot=1, unit 2 sits UPPER and links to Slot=27.
        String out = Commands.run(subrack("4"),
                "get " + pfm + " userLabel position administrativeState operationalState operationalProductData connectedToScx",
                "get " + EQ + ",Subrack=4,PfmUnit=2 position connectedToScx",
                "set " + pfm + " userLabel=pfm administrativeState=1",
                "set " + pfm + " piuType=" + PIU_TYPE + "1",
                "set " + pfm + " piuType=" + PIU_TYPE + "2",
                "get " + pfm + " userLabel administrativeState piuType",
                "get " + PIU_TYPE + "1 reservedBy", "get " + PIU_TYPE + "2 reservedBy",
                "ind " + pfm + " administrativeState=2");
        // Moving piuType from 1 to 2 releases the first reservation, so PiuType=1 reads reservedBy
        // empty and PiuType=2 names the PfmUnit. An indicated administrativeState also notifies.
        assertEquals("userLabel=\nposition=LOWER\nadministrativeState=0\noperationalState=0\n"
                + "operationalProductData={productName=;productNumber=;productRevision=;serialNumber=;productionDate=}\n"
                + "connectedToScx=" + EQ + ",Subrack=4,Slot=1\n"
                + "position=UPPER\nconnectedToScx=" + EQ + ",Subrack=4,Slot=27\n"
                + "notification: " + pfm + " administrativeState=1\n"
                + "notification: " + pfm + " piuType=" + PIU_TYPE + "1\n"
                + "notification: " + pfm + " piuType=" + PIU_TYPE + "2\n"
                + "userLabel=pfm\nadministrativeState=1\npiuType=" + PIU_TYPE + "2\n"
                + "reservedBy=\nreservedBy=" + pfm + "\n"
                + "notification: " + pfm + " administrativeState=2\n", out);
    }

    @Test
    public void createRefusedValuesCheckedDeleteOnlyWithSystemParameter73() {
        String pfm = EQ + ",Subrack=6,PfmUnit=2";
        // PfmUnit=3 cannot be created. A piuType pointing at a Subrack is out of range,
        // administrativeState allows only 0, 1 and 2, userLabel=7 is the wrong type, and delete is
        // refused by default.
        String out = Commands.run(subrack("6"),
                "create " + EQ + ",Subrack=6,PfmUnit=3",
                "set " + pfm + " piuType=" + EQ + ",Subrack=6",
                "set " + pfm + " administrativeState=5",
                "set " + pfm + " userLabel=7",
                "delete " + pfm);
        assertEquals("error: MoCanNotBeCreatedException: PfmUnit\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"piuType\", moType=\"PfmUnit\"\n"
                + "error: ValueOutOfRangeException: administrativeState is 5, allowed [0, 1, 2]: attribute=\"administrativeState\", moType=\"PfmUnit\"\n"
                + "error: WrongAttributeTypeException: Wrong attribute type: attribute=\"userLabel\", moType=\"PfmUnit\"\n"
                + "error: UndeletableMoException: MO can not be deleted: mo=\"" + pfm + "\"\n", out);

        // The pri and delete commands print nothing, so the output starts with the reservedBy
        // read. Slot=27 then reads unreserved, and PfmUnit=1 remains in the list.
        out = Commands.run("pri 73=1", "delete " + pfm, "pri 73=0", "get " + EQ + ",Subrack=6,Slot=27 reservedBy", "list");
        assertTrue(out, out.startsWith("reservedBy=\n"));
        assertFalse(out, out.contains(pfm));
        assertTrue(out, out.contains(EQ + ",Subrack=6,PfmUnit=1\n"));
    }
}
