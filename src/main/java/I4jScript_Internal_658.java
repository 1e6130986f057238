/*
 * Condition that is true only when user.0.md5 has no value in the installer context. Any non-null
 * value makes it false. evaluate casts the context and the screen, then boxes the boolean.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_658 extends Script { public I4jScript_Internal_658() {  }
   private static final long serialVersionUID = 1L;
   private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception { return context.getVariable("user.0.md5") == null; }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallerScreen)p[1])); }
}
