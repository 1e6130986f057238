import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PasswordValidator;

public class I4jScript_Internal_708 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Tests if a password is valid or not
     */
    private boolean eval(final InstallerContext context, final FormComponent component,
                         final FormEnvironment formEnvironment, String value) throws Exception {

        // value is the field's current text from args[3]. The rules for a valid password live
        // entirely in PasswordValidator.
        return new PasswordValidator().isValid(value);

    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        // The cast of args[3] requires a String or null. Anything else throws before validation.
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (FormComponent) (args[1]),
                (FormEnvironment) (args[2]),
                (String) (args[3])));
    }
}
