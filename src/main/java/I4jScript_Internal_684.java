/*
 * Collects the names of local users and groups, sorts them with underscore-prefixed names last,
 * and stores them in the users and groups installer variables along with default indices for
 * nobody and bin. On macOS the names come from the output of two dscl list commands, one name per
 * line; elsewhere they come from the first colon-separated field of each line of /etc/passwd and
 * /etc/group. Each default index falls back to 0 when its name is absent.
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

public class I4jScript_Internal_684 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_684() {
    }

    private void eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {

List<String> u = new LinkedList<String>();
List<String> g = new LinkedList<String>();

if(Util.isMacOS()) {
    // Both commands are started before either output stream is read, and each output line is taken
    // as one name.
    Scanner s1 = new Scanner(Runtime.getRuntime().exec("dscl . -list /Users").getInputStream());
    Scanner s2 = new Scanner(Runtime.getRuntime().exec("dscl . -list /Groups").getInputStream());

    while(s1.hasNextLine()) {
        u.add(s1.nextLine());
    }

    while (s2.hasNextLine()) {
        g.add(s2.nextLine());
    }
    s1.close();
    s2.close();
} else {
    Scanner s1 = new Scanner(new File("/etc/passwd"));
    Scanner s2 = new Scanner(new File("/etc/group"));
    s1.useDelimiter(":");
    s2.useDelimiter(":");

    // The first field of each line is the name
    while (s1.hasNextLine()) {
        // With ':' as the delimiter, next() returns the text up to the first colon, for example
        // root from root:x:0:0, and nextLine() then drops the rest of that line.
        u.add(s1.next());
        s1.nextLine();
    }

    while (s2.hasNextLine()) {
        g.add(s2.next());
        s2.nextLine();
    }
    s1.close();
    s2.close();
}

// Names starting with an underscore are sorted last
Comparator<Object> cmp = new Comparator<Object>() {
    public int compare(Object o1, Object o2) {
        String s1 = o1.toString();
        String s2 = o2.toString();

        // Example: the list [_www, bin, _amavisd, nobody] sorts to bin, nobody, _amavisd, _www.
        if(s1.startsWith( "_" ) && s2.startsWith( "_" )) {
            return s1.compareTo( s2 );
        }

        if(s1.startsWith( "_" )) {
            return 1;
        }

        if(s2.startsWith( "_" )) {
            return -1;
        }

        return s1.compareTo( s2 );
    }
};

Collections.sort(u, cmp);
Collections.sort(g, cmp);

int defaultUser = u.indexOf("nobody");
int defaultGroup = g.indexOf("bin");

if(defaultUser == -1) {
    defaultUser = 0;
}

if(defaultGroup == -1) {
    defaultGroup = 0;
}

context.setVariable( "users", u.toArray(new String[0] ) );
context.setVariable( "groups", g.toArray(new String[0]) );
context.setVariable( "defaultUser", defaultUser);
context.setVariable( "defaultGroup", defaultGroup);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext)arguments[0], (InstallerScreen)arguments[1], (FormEnvironment)arguments[2]);
        return null;
    }



}
