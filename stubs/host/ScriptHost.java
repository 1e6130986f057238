// Stand-in for a built install4j installer (the install4j compiler can't be had here): it hands the
// scripts what a built installer or uninstaller hands them (its context, wizard context, form
// environment and form components) and runs the named scripts in order against one context, through
// install4j's real Script.evaluate. Everything else (Util, ConsoleImpl, InstallerUtil) is install4j's own.
package host;

import com.install4j.api.beans.Bean;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.groups.Group;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.installer.helper.console.ConsoleImpl;
import com.intergral.install4j.tools.SemVer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Usage: {@code ScriptHost [--console] [--unattended] [--items=VARIABLE] [--value=TEXT] ARG...}, where each ARG,
 * in order, is a variable ({@code name=value}, {@code name$Integer=8087}, {@code name$Boolean=true},
 * {@code name$SemVer=5.2.8}, {@code compiler:name=value}) or a script to run ({@code I4jScript_Internal_729},
 * or {@code variable:=I4jScript_Internal_768} to store its result as the installer's "Set a variable" action does).
 * {@code --items} names the variable whose entries fill a drop-down; {@code --value} is the typed text or the
 * new check state that a validation or selection script gets.
 */
public class ScriptHost {

    private final Map<String, Object> variables = new HashMap<String, Object>();
    private final Map<String, String> compilerVariables = new HashMap<String, String>();
    private final Properties messages = new Properties();
    private boolean console;
    private boolean unattended;
    private String items;
    private String value;

    /**
     * This answers only the context methods listed here and throws UnsupportedOperationException
     * for every other one. A running install4j installer's context implements all of
     * InstallerContext and UninstallerContext. setVariable also prints the name and new value,
     * which install4j does not do.
     */
    private final InstallerContext context = proxy(new Class<?>[] {InstallerContext.class, UninstallerContext.class}, new InvocationHandler() {
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            String name = method.getName();
            if (name.equals("getVariable")) {
                return variables.get(args[0]);
            } else if (name.equals("setVariable")) {
                variables.put((String) args[0], args[1]);
                System.out.println("  " + args[0] + " = " + text(args[1]));
                return null;
            } else if (name.equals("getBooleanVariable")) {
                Object variable = variables.get(args[0]);
                return Boolean.TRUE.equals(variable) || "true".equals(variable);
            } else if (name.equals("getCompilerVariable")) {
                return compilerVariables.get(args[0]);
            } else if (name.equals("isConsole")) {
                return console;
            } else if (name.equals("isUnattended")) {
                return unattended;
            } else if (name.equals("getInstallationDirectory")) {
                Object dir = variables.get("sys.installationDir");
                return dir == null ? null : new File((String) dir);
            } else if (name.equals("getMessage")) {
                String message = messages.getProperty((String) args[0]);
                return MessageFormat.format(message, args.length > 1 ? (Object[]) args[1] : new Object[0]);
            } else if (name.equals("getWizardContext")) {
                return wizardContext;
            }
            throw new UnsupportedOperationException("not handed to the scripts: " + method);
        }
    });

    /**
     * setNextButtonText only prints the text instead of relabelling a wizard button, and every
     * other WizardContext method throws.
     */
    private final WizardContext wizardContext = proxy(new Class<?>[] {WizardContext.class}, new InvocationHandler() {
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equals("setNextButtonText")) {
                System.out.println("  next button: " + args[0]);
                return null;
            }
            throw new UnsupportedOperationException("not handed to the scripts: " + method);
        }
    });

    private final FormEnvironment formEnvironment = proxy(new Class<?>[] {FormEnvironment.class}, new InvocationHandler() {
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equals("getFormComponentById")) {
                return formComponent((String) args[0]);
            }
            throw new UnsupportedOperationException("not handed to the scripts: " + method);
        }
    });

    public static void main(String[] args) throws Exception {
        new ScriptHost().run(args);
    }

    ScriptHost() throws Exception {
        InputStream input = getClass().getResourceAsStream("/custom_en.properties");
        messages.load(input);
        input.close();
    }

    /** Runs the arguments in order. */
    void run(String... args) throws Exception {
        for (String arg : args) {
            if (arg.equals("--console")) {
                // Util's dialogs then ask on the console as well
                console = true;
                InstallerUtil.setConsole(true);
            } else if (arg.equals("--unattended")) {
                unattended = true;
            } else if (arg.startsWith("--items=")) {
                items = arg.substring("--items=".length());
            } else if (arg.startsWith("--value=")) {
                value = arg.substring("--value=".length());
            } else if (arg.startsWith("compiler:")) {
                String[] pair = arg.substring("compiler:".length()).split("=", 2);
                compilerVariables.put(pair[0], pair[1]);
            } else if (arg.matches("(\\S+:=)?I4jScript_Internal_\\d+")) {
                String[] binding = arg.split(":=");
                runScript(binding[binding.length - 1], binding.length > 1 ? binding[0] : null);
            } else {
                String[] pair = arg.split("=", 2);
                String[] nameAndType = pair[0].split("\\$", 2);
                variables.put(nameAndType[0], nameAndType.length == 1 ? pair[1] : typed(nameAndType[1], pair[1]));
            }
        }
    }

    private static Object typed(String type, String text) {
        if (type.equals("Integer")) {
            return Integer.valueOf(text);
        } else if (type.equals("Boolean")) {
            return Boolean.valueOf(text);
        } else if (type.equals("SemVer")) {
            return new SemVer(text);
        }
        throw new IllegalArgumentException("unknown variable type " + type);
    }

    /** Gives the script the arguments that install4j gives its kind, read off the parameter types of its eval. */
    private void runScript(String name, String resultVariable) throws Exception {
        System.out.println("> " + name);
        Script script = (Script) Class.forName(name).newInstance();
        Method eval = null;
        for (Method method : script.getClass().getDeclaredMethods()) {
            if (method.getName().equals("eval")) {
                eval = method;
            }
        }
        Class<?>[] types = eval.getParameterTypes();
        // a group's or the application's condition gets the context alone
        Bean bean = types.length == 1 ? new Group() : proxy(new Class<?>[] {types[1]}, null);
        Object[] extra = new Object[Math.max(0, types.length - 2)];
        JComponent component = null;
        for (int i = 0; i < extra.length; i++) {
            Class<?> type = types[i + 2];
            if (type == FormEnvironment.class) {
                extra[i] = formEnvironment;
            } else if (type == Console.class) {
                extra[i] = ConsoleImpl.getInstance();
            } else if (type == String.class) {
                extra[i] = value;
            } else if (type == boolean.class) {
                extra[i] = Boolean.valueOf(value);
            } else {
                component = (JComponent) type.newInstance();
                if (component instanceof JComboBox && items != null) {
                    for (Object item : (Object[]) variables.get(items)) {
                        ((JComboBox) component).addItem(item);
                    }
                }
                extra[i] = component;
            }
        }
        List<String> before = describe(component);
        Object result = script.evaluate(context, bean, extra);
        for (String line : describe(component)) {
            if (!before.contains(line)) {
                System.out.println("  " + line);
            }
        }
        if (eval.getReturnType() != void.class) {
            System.out.println("  result: " + text(result));
        }
        if (resultVariable != null) {
            context.setVariable(resultVariable, result);
        }
    }

    /** What the scripts set on a form's Swing component. */
    private static List<String> describe(JComponent component) {
        List<String> lines = new ArrayList<String>();
        if (component != null) {
            lines.add("tool tip: " + component.getToolTipText());
            if (component instanceof JComboBox) {
                lines.add("selected: " + ((JComboBox) component).getSelectedItem());
            } else if (component instanceof JCheckBox) {
                lines.add("checked: " + ((JCheckBox) component).isSelected());
            } else if (component instanceof JTextField) {
                int alignment = ((JTextField) component).getHorizontalAlignment();
                lines.add("alignment: " + (alignment == SwingConstants.RIGHT ? "right" : alignment == SwingConstants.LEFT ? "left"
                        : alignment == SwingConstants.CENTER ? "center" : alignment == SwingConstants.LEADING ? "leading" : "trailing"));
            }
        }
        return lines;
    }

    private FormComponent formComponent(final String id) {
        return proxy(new Class<?>[] {FormComponent.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                // setVisible prints the component id instead of showing or hiding a form
                // component, and any other FormComponent method throws.
                if (method.getName().equals("setVisible")) {
                    System.out.println("  " + ((Boolean) args[0] ? "shown: " : "hidden: ") + id);
                    return null;
                }
                throw new UnsupportedOperationException("not handed to the scripts: " + method);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<?>[] types, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(ScriptHost.class.getClassLoader(), types, handler != null ? handler : new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                throw new UnsupportedOperationException("not handed to the scripts: " + method);
            }
        });
    }

    private static String text(Object value) {
        return value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value);
    }
}
