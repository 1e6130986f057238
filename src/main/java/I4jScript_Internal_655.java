/*
 * Condition that is true only when the runtime variable framPort has no value. evaluate casts p[0]
 * to InstallerContext and p[1] to InstallerScreen, then boxes the boolean for the framework.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_655 extends Script { public I4jScript_Internal_655() {  }
   private static final long serialVersionUID = 1L;
   private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception { return context.getVariable("framPort") == null; }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallerScreen)p[1])); }
}
