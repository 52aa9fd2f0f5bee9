/*
 * Tests Subrack MOs against the SubrackProdType they reference. It covers derived attributes,
 * indications, notifications, slot actions, the CAX and EVO children made at create, and the rules
 * that refuse a create. The setup makes five product types. Each test creates and deletes its own
 * subracks and uses listed to check which child MOs exist. The counts in
 * oneHubAndAtMostTenSubracks rely on no other Subrack being present, which holds because every
 * test removes what it made.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

public class SubrackJobTest {

    private static final String EQ = "ManagedElement=1,Equipment=1";

    /**
     * Product types: 1 and 2 Ethernet (transmission type 3, 4 slots; 2 with fan configuration 0), 4 EVO (28 slots),
     * 5 CAX (4 slots), 6 CAX (2 slots).
     */
    @BeforeClass
    public static void types() {
        String out = Commands.run(type("1", "3", "4", "2", "\"ABC 101 01/1\"", ";productionDate=\"20240101\""),
                type("2", "3", "4", "0", "ROJ2", ""), type("4", "4", "28", "4", "EVO", ""), type("5", "5", "4", "5", "CAX", ""), type("6", "5", "2", "5", "CAX2", ""));
        assertFalse(out, out.contains("error:"));
    }

    private static String type(String name, String transmission, String slots, String fan, String number, String more) {
        // Builds the create command for SubrackProdType=name. more is spliced into productData
        // just before its closing brace, for example the productionDate of type 1.
        return "create " + EQ + ",SubrackProdType=" + name + " transmissionType=" + transmission + " defNumberOfSlots=" + slots
                + " fanConfiguration=" + fan + " productData={productNumber=" + number + ";productRevision=R1A;productName=SR" + more + "}";
    }

    /** The listed LDNs under the given one. */
    private static String listed(String ldn) {
        StringBuilder result = new StringBuilder();
        // Scans the list output; the comma after ldn keeps Subrack=1 from matching Subrack=12.
        // Cutting off the prefix turns ManagedElement=1,Equipment=1,Subrack=1,Slot=2 into Slot=2.
        // With no children the result is the empty string.
        for (String line : Commands.run("list").split("\n")) {
            if (line.startsWith(ldn + ",")) {
                result.append(line.substring(ldn.length() + 1)).append(' ');
            }
        }
        return result.toString().trim();
    }

    @Test
    public void createGetSetSlotActionsAndDelete() {
        String sr = EQ + ",Subrack=1";
        String out = Commands.run("create " + sr + " subrackType=0 subrackProdTypeRef=" + EQ
                + ",SubrackProdType=1 userLabel=main subrackNumber=7 numberOfDenibDevices=2",
                "get " + sr + " userLabel subrackType subrackProdTypeRef productType numberOfSlots subrackNumber"
                        + " numberOfDenibDevices administrativeProductData operationalProductData powerMeasurements",
                "ind " + sr + " operationalProductData={productNumber=BFD1;productRevision=R2A} powerMeasurements={voltageLeft=-48}",
                "get " + sr + " operationalProductData powerMeasurements",
                "set " + sr + " userLabel=lab subrackPosition=B2 cabinetPosition=K9 numberOfDenibDevices=0",
                "get " + sr + " userLabel subrackPosition cabinetPosition numberOfDenibDevices");
        // numberOfSlots 4 and administrativeProductData come from SubrackProdType=1; the quoted
        // number loses its quotes and productInfo is left empty. productType reads HW. The ind
        // changes only the fields it names. Of the four attributes set, only userLabel and
        // numberOfDenibDevices notify.
        assertEquals("userLabel=main\nsubrackType=0\nsubrackProdTypeRef=" + EQ + ",SubrackProdType=1\nproductType=HW\n"
                + "numberOfSlots=4\nsubrackNumber=7\nnumberOfDenibDevices=2\n"
                + "administrativeProductData={productNumber=ABC 101 01/1;productRevision=R1A;productName=SR;productInfo=;productionDate=20240101}\n"
                + "operationalProductData={productName=;productNumber=;productRevision=;serialNumber=;productionDate=}\n"
                + "powerMeasurements={currentLeft=0;currentRight=0;distributedPower=0;voltageLeft=0;voltageRight=0}\n"
                + "operationalProductData={productName=;productNumber=BFD1;productRevision=R2A;serialNumber=;productionDate=}\n"
                + "powerMeasurements={currentLeft=0;currentRight=0;distributedPower=0;voltageLeft=-48;voltageRight=0}\n"
                + "notification: " + sr + " userLabel=lab\nnotification: " + sr + " numberOfDenibDevices=0\n"
                + "userLabel=lab\nsubrackPosition=B2\ncabinetPosition=K9\nnumberOfDenibDevices=0\n", out);
        // Create made one Slot for each slot of the product type.
        assertEquals("Slot=1 Slot=2 Slot=3 Slot=4", listed(sr));

        // 4 - 2 + 1 = 3 slots, and the remaining slots are numbered 1 to 3.
        out = Commands.run("action " + sr + " RemoveSlots 2", "action " + sr + " AddSlots 1", "get " + sr + " numberOfSlots");
        assertEquals("numberOfSlots=3\n", out);
        assertEquals("Slot=1 Slot=2 Slot=3", listed(sr));

        // Deleting the Subrack takes its slots with it and clears the reservation on
        // SubrackProdType=1.
        out = Commands.run("delete " + sr, "get " + sr + " userLabel", "get " + EQ + ",SubrackProdType=1 reservedBy");
        assertEquals("error: MoNotFoundException: " + sr + "\nreservedBy=\n", out);
        assertEquals("", listed(sr));
    }

    @Test
    public void evoSubrackGetsPfmUnitsAndCaxSubrackCaxFanUnits() {
        String evo = EQ + ",Subrack=4";
        String cax = EQ + ",Subrack=5";
        String out = Commands.run("create " + evo + " subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=4",
                "create " + cax + " subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=5 subrackNumber=31",
                "get " + cax + " subrackNumber");
        assertEquals("subrackNumber=31\n", out);
        // The EVO subrack holds its type's 28 slots plus two further children, and the CAX subrack
        // gets its 4 slots and two CaxFanUnits. Both deletes print nothing and leave no children.
        assertEquals(28 + 2, listed(evo).split(" ").length);
        assertEquals("Slot=1 Slot=2 Slot=3 Slot=4 CaxFanUnit=1 CaxFanUnit=2", listed(cax));
        assertEquals("", Commands.run("delete " + evo, "delete " + cax));
        assertEquals("", listed(evo) + listed(cax));
    }

    @Test
    public void productTypeByDataAndRefusedCreatesLeaveNothing() {
        String sr = EQ + ",Subrack=2";
        // The refused creates come in this order: admin data matching no type, neither a reference
        // nor data, denib devices with fan configuration 0, subrackNumber 30 on CAX, and the
        // 2-slot CAX type 6. The last create finds SubrackProdType=1 by its admin product data and
        // gets its 4 slots.
        String out = Commands.run("create " + sr + " subrackType=1 administrativeProductData={productNumber=NONE;productRevision=R1A;productName=SR}",
                "create " + sr + " subrackType=1",
                "create " + sr + " subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=2 numberOfDenibDevices=2",
                "create " + sr + " subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=5 subrackNumber=30",
                "create " + sr + " subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=6 subrackNumber=15",
                "create " + sr + " subrackType=1 administrativeProductData={productNumber=\"ABC 101 01/1\";productRevision=R1A;productName=SR}",
                "get " + sr + " subrackProdTypeRef numberOfSlots",
                "delete " + sr);
        assertEquals("error: OperationNotAllowedException: Could not find a SubrackProdType MO with matching adminProductData. (Subrack)\n"
                + "error: AttrMissingAtCreateException: Mandatory attribute missing at create: attribute=\"subrackProdTypeRef\", moType=\"Subrack\"\n"
                + "error: IllegalAttributeValueException: numberOfDenibDevices are not allowed to be configured according to the "
                + "defined fanConfiguration. (Subrack.numberOfDenibDevices)\n"
                + "error: IllegalAttributeValueException: In CAX the allowed values for subrackNumber attribute of Subrack are 0F to FF (Subrack.subrackNumber)\n"
                + "error: MoNotFoundException: No Slot MO defined for Cax! \n"
                + "subrackProdTypeRef=" + EQ + ",SubrackProdType=1\nnumberOfSlots=4\n", out);
        // None of the refused creates left slots under Subrack=2.
        assertEquals("", listed(sr));
    }

    @Test
    public void oneHubAndAtMostTenSubracks() {
        StringBuilder create = new StringBuilder();
        // Twelve creates: Subrack=11 and Subrack=12 as type 0, and the rest as type 1.
        for (int i = 11; i <= 22; i++) {
            create.append("create " + EQ + ",Subrack=" + i + " subrackType=" + (i <= 12 ? 0 : 1) + " subrackProdTypeRef=" + EQ
                    + ",SubrackProdType=1\n");
        }
        String out = Commands.run(create.toString().split("\n"));
        // Subrack=12 is the second Hub and is refused. Subrack=11 and Subrack=13 to 21 make ten,
        // so Subrack=22 hits the limit.
        assertEquals("error: AttrValueNotUniqueException: Only one Subrack to type Hub allowed (Subrack)\n"
                + "error: MoCanNotBeCreatedException: at most 10 Subrack MO(s) allowed under " + EQ + "\n", out);
        // The refused Hub left no slots.
        assertEquals("", listed(EQ + ",Subrack=12"));
        // Deletes all twelve; the output, including errors for the two never made, is discarded.
        for (int i = 11; i <= 22; i++) {
            Commands.run("delete " + EQ + ",Subrack=" + i);
        }
    }

    @Test
    public void slotCountStaysWithinProductType() {
        String sr = EQ + ",Subrack=3";
        // Type 1 allows 4 slots and the subrack starts full, so AddSlots 1 is refused. RemoveSlots
        // 5 exceeds the count, RemoveSlots 0 is below one, and numberOfSlots cannot be set
        // directly, so the count stays 4.
        String out = Commands.run("create " + sr + " subrackType=1 subrackProdTypeRef=" + EQ + ",SubrackProdType=1",
                "action " + sr + " AddSlots 1", "action " + sr + " RemoveSlots 5", "action " + sr + " RemoveSlots 0",
                "set " + sr + " numberOfSlots=3", "get " + sr + " numberOfSlots", "delete " + sr);
        assertEquals("error: ValueOutOfRangeException: Value out of range: attribute=\"numberOfSlots must be equal or less then 0 "
                + "as maximum number of defined slots are 4\", moType=\"Subrack\"\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"numberOfSlots\", moType=\"Subrack\"\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"numberOfSlots must be equal or greater then 1\", moType=\"Subrack\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"numberOfSlots\", moType=\"Subrack\"\n"
                + "numberOfSlots=4\n", out);
    }
}
