/*
 * Removes the framd init script and its S99framd start links for runlevels 2 to 5, and reports
 * whether every removal worked. evaluate casts the two arguments and boxes the boolean.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_650 extends Script { public I4jScript_Internal_650() {  }
   private static final long serialVersionUID = 1L;
   /**
    * The non-short-circuit & makes all five delete calls run even after one of them fails.
    * File.delete returns false for a missing file, so the result is true only when all five files
    * existed and were removed.
    */
   private boolean eval(InstallerContext _installerContext, InstallAction _currentAction) throws Exception { return (((((new java.io.File("/etc/init.d/framd")).delete()) & ((new java.io.File("/etc/rc2.d/S99framd")).delete())) & ((new java.io.File("/etc/rc3.d/S99framd")).delete())) & ((new java.io.File("/etc/rc4.d/S99framd")).delete()) & ((new java.io.File("/etc/rc5.d/S99framd")).delete())); }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallAction)p[1])); }
}
