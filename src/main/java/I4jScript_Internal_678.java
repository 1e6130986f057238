/*
 * Validates the framPort installer variable by passing its raw value to a new PortValidator and
 * returning that verdict wrapped for the installer.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PortValidator;

public class I4jScript_Internal_678 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_678() {
    }

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
// The value goes in as the plain Object from the context, without conversion, so null or
// non-numeric content reaches validate unchanged and its rules alone decide the result.
return new PortValidator().validate(context.getVariable("framPort"));
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallerScreen)arguments[1], (FormEnvironment)arguments[2]));
    }



}
