/*
 * Returns the negation of isConsole: true when the installer is not in console mode and false in
 * console mode. The JComboBox in p[3] is cast, so another type throws, but eval never reads it.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JComboBox;

public class I4jScript_Internal_669 extends Script { public I4jScript_Internal_669() {  }
   private static final long serialVersionUID = 1L;
   private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, JComboBox ui) throws Exception { return !context.isConsole(); }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (FormComponent)p[1], (FormEnvironment)p[2], (JComboBox)p[3])); }
}
