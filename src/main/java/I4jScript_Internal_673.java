/*
 * Returns true only on Windows. The JCheckBox passed as the fourth argument is cast but never
 * read, so the result depends only on the platform and not on the box's state.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_673 extends Script { public I4jScript_Internal_673() {  }
   private static final long serialVersionUID = 1L;
   private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, JCheckBox ui) throws Exception { return Util.isWindows(); }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (FormComponent)p[1], (FormEnvironment)p[2], (JCheckBox)p[3])); }
}
