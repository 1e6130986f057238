/*
 * Builds the lists of local user and group names and stores them, with default positions, as
 * installer variables that the other scripts read ("users", "groups", "defaultUser",
 * "defaultGroup"). On macOS it reads the output of two dscl listing commands line by line.
 * Elsewhere it takes the first colon-separated field of each line of /etc/passwd and /etc/group.
 * Both lists are sorted the same way, and then the positions of "nobody" and "bin" become the
 * defaults.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;

public class I4jScript_Internal_710 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc load the system users and groups into some temp variables
     */
    private void eval(final InstallerContext context, final InstallerScreen screen,
                      final FormEnvironment formEnvironment) throws Exception {

        final List<String> users = new LinkedList<>();
        final List<String> groups = new LinkedList<>();

        if (Util.isMacOS()) {
            // Each output line is taken whole as one name. Both processes are started before
            // either stream is read.
            final Scanner scanner = new Scanner(Runtime.getRuntime().exec("dscl . -list /Users").getInputStream());
            final Scanner group_scanner = new Scanner(Runtime.getRuntime().exec("dscl . -list /Groups").getInputStream());
            while (scanner.hasNextLine()) {
                users.add(scanner.nextLine());
            }
            while (group_scanner.hasNextLine()) {
                groups.add(group_scanner.nextLine());
            }
            scanner.close();
            group_scanner.close();
        } else {

            final Scanner scanner = new Scanner(new File("/etc/passwd"));
            final Scanner group_scanner = new Scanner(new File("/etc/group"));
            // With ":" as the delimiter, next() returns the text before the first colon, which is
            // the name, and nextLine() drops the rest of the entry so the next pass starts on a
            // fresh line. For example, "root:x:0:0:..." adds "root".
            scanner.useDelimiter(":");
            group_scanner.useDelimiter(":");
            while (scanner.hasNextLine()) {
                users.add(scanner.next());
                scanner.nextLine();
            }
            while (group_scanner.hasNextLine()) {
                groups.add(group_scanner.next());
                group_scanner.nextLine();
            }
            scanner.close();
            group_scanner.close();
        }


        // names starting with "_" (system accounts) go last, the rest alphabetically
        final Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                final String u1 = o1.toString();
                final String u2 = o2.toString();
                final boolean hidden1 = u1.startsWith("_");
                final boolean hidden2 = u2.startsWith("_");

                // For example, comparing "_www" with "admin" returns 1, so "_www" sorts after
                // "admin". Two plain names, or two underscore names, fall back to the
                // case-sensitive String.compareTo.
                if (hidden1 && !hidden2) {
                    return 1;
                } else if (hidden2 && !hidden1) {
                    return -1;
                } else {
                    return u1.compareTo(u2);
                }
            }
        };

        Collections.sort(users, comparator);
        Collections.sort(groups, comparator);

        // The lookups run after sorting, so the stored defaults are positions in the sorted
        // arrays. A missing name (-1) becomes 0, the first entry.
        int pos = users.indexOf("nobody");
        int group_pos = groups.indexOf("bin");
        pos = pos == -1 ? 0 : pos;
        group_pos = group_pos == -1 ? 0 : group_pos;

        context.setVariable("users", users.toArray(new String[users.size()]));
        context.setVariable("groups", groups.toArray(new String[groups.size()]));
        context.setVariable("defaultUser", pos);
        context.setVariable("defaultGroup", group_pos);
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        // The script returns no value; its effect is only the four variables it sets.
        this.eval((InstallerContext) (args[0]),
                (InstallerScreen) (args[1]),
                (FormEnvironment) (args[2]));
        return null;
    }
}
