import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PasswordValidator;

public class I4jScript_Internal_707 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Determines if the passwords match
     */
    private boolean eval(final InstallerContext context, final InstallerScreen screen,
                         final FormEnvironment formEnvironment) throws Exception {

        // Both values are read uncast as Objects. How null or non-String values compare is left to
        // PasswordValidator.isEqual.
        return new PasswordValidator().isEqual(context.getVariable("framPassword"),
                context.getVariable("framPasswordValidation"));

    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        // The boolean is boxed through PrimitiveWrapper. args must hold context, screen and form
        // environment in that order.
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (InstallerScreen) (args[1]),
                (FormEnvironment) (args[2])));
    }
}
