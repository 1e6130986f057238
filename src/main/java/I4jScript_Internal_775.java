/*
 * Prints a console warning that every installed instance must first be removed in the instance
 * manager, since leftover instances stay on their target servers. It then asks the user to
 * confirm, and that answer becomes the script's boolean result.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_775 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(UninstallerContext context, FormComponent component, FormEnvironment environment, Console console) throws Exception {
      // Blank lines before, between and after the two paragraphs set the warning apart from other
      // console output.
      console.println();
      console.println("To completely remove FusionReactor all installed FusionReactor instances have to");
      console.println("be removed inside FusionReactor Instance Manager.");
      console.println();
      console.println("Instances that have not been correctly removed will remain installed on the");
      console.println("corresponding target server and WILL CAUSE ISSUES.");
      console.println();
      // The true second argument makes OK the default answer. The call returns true for OK and
      // false for Cancel.
      return console.askOkCancel("Proceeed with the uninstallation?", true);
   }

   protected Object evaluate(Object[] args) throws Exception {
      // The casts rely on install4j passing the context, form component, environment and console
      // in this order.
      return PrimitiveWrapper.wrap(this.eval((UninstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (Console)args[3]));
   }
}
