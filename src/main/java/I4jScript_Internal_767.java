import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_767 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent component, FormEnvironment environment, Console console)
            throws Exception {
    	// Prints the local address on framPort between blank lines. The sentence is split over two
    	// println calls. The method always returns true.
    	console.println();
        console.println("Open http://localhost:" + context.getVariable("framPort") + "/fusionreactor in your web browser and start");
        console.println("configuring instances.");
    	console.println();

        return true;
    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (FormEnvironment)args[2], (Console)args[3]));
	}

}
