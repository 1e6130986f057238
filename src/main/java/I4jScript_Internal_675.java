/*
 * Asks the console user whether to start the update now and returns the answer as a boolean,
 * wrapped by PrimitiveWrapper so the installer receives an object; the form arguments are passed
 * in but not used.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_675 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_675() {
    }

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, Console console) throws Exception {
// The second argument makes OK the default answer, so confirming the prompt gives true and
// cancelling gives false.
return console.askOkCancel("Start the update process now?", true);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (Console)arguments[3]));
    }



}
