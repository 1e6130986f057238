/*
 * Returns true while the framPort installer variable has not been set, and false once it holds any
 * value.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_677 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_677() {
    }

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
// Only null counts as unset; an empty string or any other content still gives false.
if(context.getVariable("framPort") == null) {
    return true;
} else {
    return false;
}
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallerScreen)arguments[1]));
    }



}
