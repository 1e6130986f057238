/*
 * Evaluates to true when the uninstaller context holds a non-null "instanceManagerURL" variable.
 * install4j calls evaluate with an argument array, which is cast, passed to eval, and the boolean
 * result is boxed.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_773 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(UninstallerContext context, FormComponent component, FormEnvironment environment, JLabel label) throws Exception {
      // Only presence is tested. The variable's value and the form component, environment and
      // label parameters are ignored.
      return context.getVariable("instanceManagerURL") != null;
   }

   protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(this.eval((UninstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]));
   }
}
