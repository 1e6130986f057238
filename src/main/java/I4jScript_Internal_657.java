/*
 * Initialisation script that right-aligns the text of a formatted text field. It changes only the
 * alignment and leaves the field's value and formatter as they were.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_657 extends Script { public I4jScript_Internal_657() {  }
   private static final long serialVersionUID = 1L;
   private void eval(InstallerContext context, FormComponent component, FormEnvironment environment, JFormattedTextField ui) throws Exception { ui.setHorizontalAlignment(JFormattedTextField.RIGHT); }
   /**
    * Returns null because this script yields no value. The fourth argument must be the
    * JFormattedTextField itself; any other type makes the cast throw ClassCastException.
    */
   protected Object evaluate(Object[] p) throws Exception { eval((InstallerContext)p[0], (FormComponent)p[1], (FormEnvironment)p[2], (JFormattedTextField)p[3]); return null; }
}
