/*
 * Checks that the framPassword and framPasswordValidation installer variables agree by handing
 * both raw values to PasswordValidator.isEqual, and returns that verdict wrapped for the
 * installer.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PasswordValidator;

public class I4jScript_Internal_681 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_681() {
    }

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
PasswordValidator val = new PasswordValidator();
// A mismatch returns false at once; what counts as equal, including how null values compare, is
// decided inside isEqual.
if(!val.isEqual(context.getVariable( "framPassword" ), context.getVariable( "framPasswordValidation" )) ) {
    return false;
}

return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallerScreen)arguments[1], (FormEnvironment)arguments[2]));
    }



}
