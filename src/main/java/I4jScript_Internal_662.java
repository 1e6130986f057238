/*
 * Collects the names of the local accounts and groups and publishes them, with default selections,
 * as installer variables. On macOS it reads the output of two dscl listings. Elsewhere it takes
 * the first colon-separated field of each line of /etc/passwd and /etc/group. Both lists are
 * sorted, then stored as the users, groups, defaultUser and defaultGroup variables that the user
 * and group screens read.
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

public class I4jScript_Internal_662 extends Script { public I4jScript_Internal_662() {  }
   private static final long serialVersionUID = 1L;
   /**
    * The comparator puts names without a leading underscore first, in String order, and underscore
    * names after them in the same order. For example, [_www, root, _amavisd, nobody] sorts to
    * [nobody, root, _amavisd, _www]. next() takes the first field of a line and nextLine() skips
    * the rest. The defaults are indices into the sorted lists and fall back to 0 when nobody or
    * bin is absent.
    */
   private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment environment) throws Exception { List users = new LinkedList(); List groups = new LinkedList(); if (Util.isMacOS()) { Scanner out1 = new Scanner(Runtime.getRuntime().exec("dscl . -list /Users").getInputStream()); Scanner out2 = new Scanner(Runtime.getRuntime().exec("dscl . -list /Groups").getInputStream()); while (out1.hasNextLine()) { users.add(out1.nextLine()); } while (out2.hasNextLine()) { groups.add(out2.nextLine()); } out1.close(); out2.close(); } else { Scanner passwd = new Scanner(new File("/etc/passwd")); Scanner group = new Scanner(new File("/etc/group")); passwd.useDelimiter(":"); group.useDelimiter(":"); while (passwd.hasNextLine()) { users.add(passwd.next()); passwd.nextLine(); } while (group.hasNextLine()) { groups.add(group.next()); group.nextLine(); } passwd.close(); group.close(); } Comparator comparator = new Comparator() { public int compare(Object o1, Object o2) { String s1 = o1.toString(); String s2 = o2.toString(); return (s1.startsWith("_") ? (s2.startsWith("_") ? s1.compareTo(s2) : 1) : (s2.startsWith("_") ? -1 : s1 .compareTo(s2))); } }; Collections.sort(users, comparator); Collections.sort(groups, comparator); int defaultUser = users.indexOf("nobody"); int defaultGroup = groups.indexOf("bin"); if (defaultUser == -1) defaultUser = 0; if (defaultGroup == -1) defaultGroup = 0; context.setVariable("users", users.toArray(new String[0])); context.setVariable("groups", groups.toArray(new String[0])); context.setVariable("defaultUser", defaultUser); context.setVariable("defaultGroup", defaultGroup); }
   protected Object evaluate(Object[] p) throws Exception { eval((InstallerContext)p[0], (InstallerScreen)p[1], (FormEnvironment)p[2]); return null; }
}
