import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_723 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Are you sure you want to continue
     */
    private boolean eval(final InstallerContext context, final FormComponent component,
                         final FormEnvironment formEnvironment, final Console console) throws Exception {

        // The second argument makes OK the default answer. Cancel returns false, and the installer
        // does not go on.
        return console.askOkCancel("Continue with the installation?", true);
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        // args[3] must be the Console. The boolean is boxed through PrimitiveWrapper.
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (FormComponent) (args[1]),
                (FormEnvironment) (args[2]),
                (Console) (args[3])));
    }
}
