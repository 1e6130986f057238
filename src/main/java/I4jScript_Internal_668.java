/*
 * Sets up the user combo box with a tooltip and preselects the entry at the index held in the
 * defaultUser variable.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JComboBox;

public class I4jScript_Internal_668 extends Script { public I4jScript_Internal_668() {  }
   private static final long serialVersionUID = 1L;
   /**
    * defaultUser is an index into the sorted users list built by the account-listing script, so
    * this combo box must list users in that same order. A null variable makes the Integer unboxing
    * throw.
    */
   private void eval(InstallerContext context, FormComponent component, FormEnvironment environment, JComboBox ui) throws Exception { ui.setToolTipText("Typically this is the same as the runtime user of the server(s) you want to monitor."); ui.setSelectedIndex((Integer) context.getVariable("defaultUser")); }
   protected Object evaluate(Object[] p) throws Exception { eval((InstallerContext)p[0], (FormComponent)p[1], (FormEnvironment)p[2], (JComboBox)p[3]); return null; }
}
