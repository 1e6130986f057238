/*
 * Returns true only on Linux. evaluate casts p[0] to InstallerContext and p[1] to InstallAction,
 * calls eval, and wraps the primitive boolean in an object for the calling framework.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_651 extends Script { public I4jScript_Internal_651() {  }
   private static final long serialVersionUID = 1L;
   private boolean eval(InstallerContext _installerContext, InstallAction _currentAction) throws Exception { return Util.isLinux(); }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallAction)p[1])); }
}
