/*
 * Drives the SubrackProdType managed object through Commands.run, which takes command lines
 * (create, get, set, delete, call) and returns one text; each test compares the whole text. In the
 * expected texts a successful create, set or delete adds no line, a get adds one name=value line
 * per attribute asked for, and a failure adds one error line. The tests use distinct MO ids, and
 * productNumberAndRevisionUnique deletes nothing, so its MOs stay for the tests that run after it.
 */
package standin;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class SubrackProdTypeJobTest {

    /**
     * Parent DN of every MO here; create() and the Subrack lines append their own RDN to it.
     */
    private static final String EQ = "ManagedElement=1,Equipment=1";

    /**
     * Runs Commands.run once with no command lines before the first test; its output is not
     * checked.
     */
    @BeforeClass
    public static void start() {
        Commands.run();
    }

    /**
     * Builds a create line whose productData always has productName=SR; more goes inside the
     * braces, so it must be empty or start with a semicolon. A number with blanks is passed
     * already quoted.
     */
    private static String create(String name, String attrs, String number, String revision, String more) {
        return "create " + EQ + ",SubrackProdType=" + name + " " + attrs + " productData={productNumber=" + number
                + ";productRevision=" + revision + ";productName=SR" + more + "}";
    }

    @Test
    public void createGetSetAndDeleteOnceUnreserved() {
        String spt = EQ + ",SubrackProdType=1";
        // The second set fails because transmissionType can't be set after create. Once Subrack=1
        // references the type, deleting the type fails and reservedBy names the Subrack. After the
        // Subrack is deleted, deleting the type succeeds, and the last get reports it missing.
        String out = Commands.run(
                create("1", "transmissionType=3 defNumberOfSlots=10 fanConfiguration=3 maxPowerDissipation=1500 userLabel=sr"
                        + " boardPositions={cmxbPositionA=1;cmxbPositionB=10;scuPositionA=2;scuPositionB=9;tuPositionA=3;tuPositionB=8}",
                        "\"ABC 101 01/1\"", "R2A", ";productInfo=info;productionDate=\"20240101\""),
                "get " + spt + " SubrackProdTypeId userLabel maxPowerDissipation transmissionType defNumberOfSlots"
                        + " fanConfiguration boardPositions productData reservedBy productNumberOpt productRevisionOpt",
                "set " + spt + " userLabel=renamed",
                "set " + spt + " transmissionType=3",
                "get " + spt + " userLabel",
                "create " + EQ + ",Subrack=1 subrackType=1 subrackProdTypeRef=" + spt,
                "delete " + spt,
                "get " + spt + " reservedBy",
                "delete " + EQ + ",Subrack=1",
                "delete " + spt,
                "get " + spt + " userLabel");
        // Quotes around number and date are not kept; reservedBy is empty while nothing references
        // the MO; productNumberOpt drops the blanks, so ABC 101 01/1 reads ABC10101/1.
        assertEquals("SubrackProdTypeId=1\nuserLabel=sr\nmaxPowerDissipation=1500\ntransmissionType=3\ndefNumberOfSlots=10\n"
                + "fanConfiguration=3\nboardPositions={cmxbPositionA=1;cmxbPositionB=10;scuPositionA=2;scuPositionB=9;tuPositionA=3;tuPositionB=8}\n"
                + "productData={productNumber=ABC 101 01/1;productRevision=R2A;productName=SR;productInfo=info;productionDate=20240101}\n"
                + "reservedBy=\nproductNumberOpt=ABC10101/1\nproductRevisionOpt=R2A\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"transmissionType\", moType=\"SubrackProdType\"\n"
                + "userLabel=renamed\n"
                + "error: MoReservedNotDeletableException: SubrackProdType is reserved and can not be deleted\n"
                + "reservedBy=" + EQ + ",Subrack=1\n"
                + "error: MoNotFoundException: " + spt + "\n", out);
    }

    @Test
    public void createChecksPairingRangesAndProductData() {
        // A transmissionType and fanConfiguration pair that passes the pairing check, for the
        // creates that test something else.
        String ok = "transmissionType=3 defNumberOfSlots=10 fanConfiguration=1";
        // All creates use id 9 and only the last succeeds, which shows a refused create leaves no
        // MO behind. In order they try: transmissionType 5 with fan 1, fan 4 with transmissionType
        // 1, 29 slots, board position 11, no productData, productData without productName,
        // revision A1, a four-digit date, a 14-character productInfo, an unknown field, then null
        // productInfo and productionDate.
        String out = Commands.run(
                create("9", "transmissionType=5 defNumberOfSlots=10 fanConfiguration=1", "A", "R1A", ""),
                create("9", "transmissionType=1 defNumberOfSlots=10 fanConfiguration=4", "A", "R1A", ""),
                create("9", "transmissionType=3 defNumberOfSlots=29 fanConfiguration=1", "A", "R1A", ""),
                create("9", ok + " boardPositions={tuPositionB=11}", "A", "R1A", ""),
                "create " + EQ + ",SubrackProdType=9 " + ok,
                "create " + EQ + ",SubrackProdType=9 " + ok + " productData={productNumber=A;productRevision=R1A}",
                create("9", ok, "A", "A1", ""),
                create("9", ok, "A", "R1A", ";productionDate=\"2024\""),
                create("9", ok, "A", "R1A", ";productInfo=abcdefghijklmn"),
                create("9", ok, "A", "R1A", ";colour=red"),
                create("9", ok, "A", "R1A", ";productInfo=null;productionDate=null"),
                "get " + EQ + ",SubrackProdType=9 productData",
                "delete " + EQ + ",SubrackProdType=9",
                "get " + EQ + ",SubrackProdType=9 userLabel");
        // One error per refused create in order; the null fields then read back empty. Bounds
        // shown: slots 1..28, board positions 0..10, productInfo at most 13 characters.
        assertEquals("error: ConfigurationMismatchException: Attribute fanConfiguration must be set to CAX_TWO value 5when attribute "
                + "TransmissionType is set to ETHERNET_1G_10G_40G value 5 (SubrackProdType, transmissionType)\n"
                + "error: ConfigurationMismatchException: Attribute transmissionType must be set to ETHERNET_1G_10G value 4 when attribute "
                + "fanConfiguration is set to EGEM2_TWO value 4 (SubrackProdType, TRANSMISSIONTYPE)\n"
                + "error: ValueOutOfRangeException: defNumberOfSlots is 29, allowed 1..28: attribute=\"defNumberOfSlots\", moType=\"SubrackProdType\"\n"
                + "error: ValueOutOfRangeException: tuPositionB is 11, allowed 0..10: attribute=\"tuPositionB\", moType=\"BoardTypePosition\"\n"
                + "error: AttrMissingAtCreateException: Mandatory attribute missing at create: attribute=\"productData\", moType=\"SubrackProdType\"\n"
                + "error: AttrMissingAtCreateException: Mandatory attribute missing at create: attribute=\"productData\", moType=\"SubrackProdType\"\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"productRevision\", moType=\"SubrackProdType\"\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"productionDate\", moType=\"SubrackProdType\"\n"
                + "error: ValueOutOfRangeException: length of productInfo is 14, allowed 0..13: attribute=\"productInfo\", moType=\"SubrackProdType\"\n"
                + "error: NoSuchFieldException: No such field: field=\"SubrackProdType. Unknown field in administrativeProductData colour\"\n"
                + "productData={productNumber=A;productRevision=R1A;productName=SR;productInfo=;productionDate=}\n"
                + "error: MoNotFoundException: " + EQ + ",SubrackProdType=9\n", out);
    }

    /** Number and revision compare without blanks and case; a wildcard revision excludes the others. */
    @Test
    public void productNumberAndRevisionUnique() {
        String attrs = "transmissionType=3 defNumberOfSlots=10 fanConfiguration=1";
        String out = Commands.run(create("20", attrs, "\"ROJ 1\"", "R1A", ""),
                create("21", attrs, "roj1", "r1a", ""),
                create("21", attrs, "ROJ1", "*", ""),
                create("21", attrs, "ROJ1", "R1B", ""),
                create("22", attrs, "ROJ2", "*", ""),
                create("23", attrs, "ROJ2", "R1A", ""));
        // Opening shared by the three refusals; each adds its reason and the requested and
        // existing number and revision.
        String refused = "error: ProductNumberAndRevisionNotAllowedException: ProductNumberAndRevisionNotAllowed: "
                + "MO typename=\"SubrackProdType\", result=\"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, "
                + "String aProductRevision)\n\tSubrackProdType MO containing the requested product number and ";
        assertEquals(refused + "revision already exists,\n\trequested product number: roj1\n\trequested product revision: r1a\n"
                + "\texisting product number: ROJ 1\n\texisting product revision: R1A\"\n"
                + refused + "a specific revision already exists.\n\tcreation of SubrackProdType MO containing WILDCARD revision "
                + "is not allowed in this case.\n\trequested product number: ROJ1\n\trequested product revision: *\n"
                + "\texisting product number: ROJ 1\n\texisting product revision: R1A\"\n"
                + refused + "WILDCARD revision already exists.\n\tcreation of SubrackProdType MO containing specific revision "
                + "is not allowed in this case.\n\trequested product number: ROJ2\n\trequested product revision: R1A\n"
                + "\texisting product number: ROJ2\n\texisting product revision: *\"\n", out);
    }

    /** Made at upgrade, the MO reads the upgrade's record of its product; a product with no record can't be read. */
    @Test
    public void createdAtUpgradeReadsTheUpgradeRecord() {
        // The upgrade record for id 70 is set before the call; no property is set for id 71.
        System.setProperty("sudom.70", "{productNumber=BFD70;productRevision=R1A;productName=SR70;productionDate=20200101;"
                + "transmissionType=3;defNumberOfSlots=8;fanConfiguration=1;cmxbPositionA=1;cmxbPositionB=2;scuPositionA=3;scuPositionB=4;tuPositionA=5;tuPositionB=6}");
        String spt = EQ + ",SubrackProdType=70";
        // Each call prints the DN of the MO it made, even 71, which has no record; reading
        // productData of 71 then fails.
        String out = Commands.run("call SubrackProdType createMoAtUpgrade2 " + EQ + " 70 BFD70 R1A up 3 1",
                "get " + spt + " defNumberOfSlots maxPowerDissipation boardPositions productData",
                "create " + EQ + ",Subrack=70 subrackType=1 subrackProdTypeRef=" + spt,
                "get " + EQ + ",Subrack=70 numberOfSlots",
                "delete " + EQ + ",Subrack=70",
                "call SubrackProdType createMoAtUpgrade2 " + EQ + " 71 BFD71 R1A up 3 1",
                "get " + EQ + ",SubrackProdType=71 productData",
                "delete " + EQ + ",SubrackProdType=71",
                "delete " + spt);
        // The record supplies 8 slots, which the Subrack takes as numberOfSlots, the board
        // positions and product fields; maxPowerDissipation, absent from it, reads 0. Output is
        // compared only up to the first error's exception name, so its message and any later lines
        // are not.
        assertEquals(spt + "\ndefNumberOfSlots=8\nmaxPowerDissipation=0\nboardPositions={cmxbPositionA=1;cmxbPositionB=2;"
                + "scuPositionA=3;scuPositionB=4;tuPositionA=5;tuPositionB=6}\n"
                + "productData={productNumber=BFD70;productRevision=R1A;productName=SR70;productInfo=;productionDate=20200101}\n"
                + "numberOfSlots=8\n" + EQ + ",SubrackProdType=71\nerror: SoftwareErrorException:",
                out.substring(0, out.indexOf("error: ") + "error: SoftwareErrorException:".length()));
    }
}
