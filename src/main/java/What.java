/**
 * Prints a fixed three-line identification text to standard output when run as a program, each
 * line starting with the same marker; arguments are ignored.
 */
public class What {
    public static void main(String[] args) {
        System.out.println("@(#)" +
                "/repo/cpp.sub.2/control/control_dm/equipment_ma_if" +
                " equipment_ma_if" +
                " jvm" +
                "\n@(#)" +
                "CXA1103230 R91J01 2016-03-09 05:29:44 GMT+01:00" +
                " 93d60c29-c792dcbb-a6b8" +
                "\n@(#)" +
                "git-rev:523373aa5f8484b8df6442fab9db82f5271633fe");
    }
}
