/*
 * Tests GeneralProcessorUnit MOs under a PlugInUnit. They cover the disk values that come from a
 * board indication, the range and default 20 of minimumHdVolumeDFreespace, and the limit of one
 * unit per board. They also cover the rule that units go only on role 1 boards, and that an
 * IpAccessHostGpb naming the unit reserves it against delete. The boards() setup is shared by
 * other test classes.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

public class GeneralProcessorUnitJobTest {

    /**
     * Left package-visible so that CbuJobTest can use the same slot prefix.
     */
    static final String SLOT = "ManagedElement=1,Equipment=1,Subrack=1,Slot=";

    /**
     * A subrack with boards of PiuType role 1 (processor boards) in slots 1, 3 and 4 and one of role 3 in slot 2;
     * the setup of the Cbu and MediumAccessUnit tests too.
     */
    @BeforeClass
    public static void boards() {
        // The product number is quoted because it contains a space. Both PiuTypes share that
        // number and differ only by name and role, which is appended after the productData block.
        String out = Commands.run(Commands.subrack(1, 4, 4, "X", "")) + Commands.run(
                Commands.piuType("gpb", "\"ROJ 1\"") + " role=1", Commands.piuType("et", "\"ROJ 1\"") + " role=3",
                "create " + SLOT + "1,PlugInUnit=1 piuType=ManagedElement=1,PiuType=gpb",
                "create " + SLOT + "2,PlugInUnit=1 piuType=ManagedElement=1,PiuType=et",
                "create " + SLOT + "3,PlugInUnit=1 piuType=ManagedElement=1,PiuType=gpb",
                "create " + SLOT + "4,PlugInUnit=1 piuType=ManagedElement=1,PiuType=gpb");
        assertFalse(out, out.contains("error:"));
    }

    @Test
    public void createReadDiskValuesSetAndDelete() {
        String piu = SLOT + "1,PlugInUnit=1";
        String gpu = piu + ",GeneralProcessorUnit=1";
        // A create prints a notification of minimumHdVolumeDFreespace with the given value, here
        // 50.
        String out = Commands.run(
                "create " + gpu + " minimumHdVolumeDFreespace=50 userLabel=gpu",
                "ind " + piu + " operationalState=1 diskData={hdVolumeDSize=4000;hdVolumeDFreespace=3000;"
                        + "hdVolumePSize=2000;hdVolumePFreespace=1000}",
                "get " + gpu + " userLabel operationalState hdVolumeDSize hdVolumeDFreespace hdVolumePSize"
                        + " hdVolumePFreespace minimumHdVolumeDFreespace",
                "set " + gpu + " minimumHdVolumeDFreespace=70",
                "get " + gpu + " minimumHdVolumeDFreespace",
                "delete " + gpu,
                "get " + gpu + " userLabel");
        // The ind on the PlugInUnit prints nothing, yet the unit then reads operationalState=1 and
        // all four disk values from the diskData struct. After the delete, get answers
        // MoNotFoundException.
        assertEquals("notification: " + gpu + " minimumHdVolumeDFreespace=50\n"
                + "userLabel=gpu\noperationalState=1\nhdVolumeDSize=4000\nhdVolumeDFreespace=3000\nhdVolumePSize=2000\n"
                + "hdVolumePFreespace=1000\nminimumHdVolumeDFreespace=50\n"
                + "notification: " + gpu + " minimumHdVolumeDFreespace=70\nminimumHdVolumeDFreespace=70\n"
                + "error: MoNotFoundException: " + gpu + "\n", out);
    }

    @Test
    public void rangeRoleAndOneUnderAParent() {
        String gpu = SLOT + "3,PlugInUnit=1,GeneralProcessorUnit=";
        // The refused creates name GeneralProcessorUnit=2 twice before it finally exists, which
        // shows that a failed create leaves no MO behind.
        String out = Commands.run(
                "create " + gpu + "2 minimumHdVolumeDFreespace=1000",
                "create " + gpu + "2 speed=1",
                "create " + SLOT + "2,PlugInUnit=1,GeneralProcessorUnit=1",
                "create " + gpu + "2",
                "create " + gpu + "3",
                "set " + gpu + "2 minimumHdVolumeDFreespace=-1",
                "get " + gpu + "2 minimumHdVolumeDFreespace");
        // The trace runs as follows: 1000 exceeds 0..999, speed is not an attribute, and the role
        // 3 board in slot 2 is an illegal parent. GeneralProcessorUnit=2 is then created with the
        // default 20, and =3 under the same board breaks the limit of one. The set of -1 gets a
        // shorter range message than a create does, and the value stays at 20.
        assertEquals("error: ValueOutOfRangeException: minimumHdVolumeDFreespace is 1000, allowed 0..999:"
                + " attribute=\"minimumHdVolumeDFreespace\", moType=\"GeneralProcessorUnit\"\n"
                + "error: NoSuchAttributeException: No such attribute: attribute=\"speed\", moType=\"GeneralProcessorUnit\"\n"
                + "error: IllegalParentException: GeneralProcessorUnit\n"
                + "notification: " + gpu + "2 minimumHdVolumeDFreespace=20\n"
                + "error: MoCanNotBeCreatedException: at most 1 GeneralProcessorUnit MO(s) allowed under " + SLOT + "3,PlugInUnit=1\n"
                + "error: ValueOutOfRangeException: Value out of range: attribute=\"minimumHdVolumeDFreespace\","
                + " moType=\"GeneralProcessorUnit\"\n"
                + "minimumHdVolumeDFreespace=20\n", out);
    }

    @Test
    public void anIpAccessHostThatNamesTheUnitActiveReservesIt() {
        String gpu = SLOT + "4,PlugInUnit=1,GeneralProcessorUnit=1";
        String host = "ManagedElement=1,IpAccessHostGpb=1";
        // The first delete is refused while the host's activeGpuId names the unit. Once the host
        // is deleted, the same delete succeeds and prints nothing.
        String out = Commands.run(
                "create " + gpu,
                "create " + host + " activeGpuId=" + gpu,
                "get " + gpu + " reservedBy",
                "delete " + gpu,
                "delete " + host,
                "delete " + gpu);
        assertEquals("notification: " + gpu + " minimumHdVolumeDFreespace=20\nreservedBy=" + host + "\n"
                + "error: MoReservedNotDeletableException: GeneralProcessorUnit is reserved and can not be deleted\n", out);
    }
}
