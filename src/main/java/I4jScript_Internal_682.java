/*
 * Validates one form value, passed as the fourth argument, by delegating to
 * PasswordValidator.isValid and returning its verdict wrapped as an object.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PasswordValidator;

public class I4jScript_Internal_682 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_682() {
    }

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, String value) throws Exception {
PasswordValidator val = new PasswordValidator();
// No checking happens here; a null or empty value goes to isValid unchanged, so its rules alone
// decide whether the value is accepted.
return val.isValid(value);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (String)arguments[3]));
    }



}
