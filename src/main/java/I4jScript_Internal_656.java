/*
 * Validates the framPort variable by handing it to a new PortValidator and returning its verdict.
 * evaluate casts three arguments, including the form environment, and boxes the boolean.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.PortValidator;

public class I4jScript_Internal_656 extends Script { public I4jScript_Internal_656() {  }
   private static final long serialVersionUID = 1L;
   /**
    * The raw Object from getVariable goes to validate with no cast, so an unset port reaches the
    * validator as null and the validator decides that case.
    */
   private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment environment) throws Exception { return new PortValidator().validate(context.getVariable("framPort")); }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallerScreen)p[1], (FormEnvironment)p[2])); }
}
