/*
 * Runs the installer's and uninstaller's scripts end to end, each test launching host.ScriptHost
 * in a separate JVM and then matching what it printed. The arguments set variables and name
 * scripts in order, so each assignment only affects the scripts named after it. runFrom builds
 * that command, feeds the console input through stdin and returns stdout and stderr as one string.
 * results, value and count then pick that string apart. Several tests skip themselves through
 * assumeTrue off Linux or when not run as root, because they read /etc/passwd, write under /etc or
 * change file owners.
 */
package host;

import com.install4j.api.Util;
import com.intergral.install4j.tools.ConnectionValidator;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/**
 * One test a job of the installer and uninstaller, each running the scripts through the stand-in's main
 * as the README does; a bare number stands for its script, {@code 729} for {@code I4jScript_Internal_729}.
 */
class InstallerJobsTest {

    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards; the tests build
     * fake installation trees under it.
     */
    @TempDir
    Path temp;

    @Test
    void platformConditions() throws Exception {
        // assumeTrue skips the test rather than failing it on other systems, since the expected
        // answers are the Linux ones.
        assumeTrue(Util.isLinux());
        // One result is expected for each of the 21 scripts, in the order they are named; the
        // empty input means no console answers are typed.
        assertEquals(asList("true", "true", "false", "false", "false", "false", "true", "false", "false", "false", "true",
                        "false", "true", "true", "true", "false", "false", "true", "true", "false", "true"),
                results(run("", "649", "651", "673", "695", "721", "726", "727", "731", "732", "733", "734",
                        "741", "742", "744", "745", "748", "751", "754", "757", "761", "762")));
    }

    @Test
    void oldInitScriptsAreRemoved() throws Exception {
        // Root is needed to create files under /etc and to see them removed.
        assumeTrue("root".equals(System.getProperty("user.name")));
        // With no old scripts present, 650 is expected to report false; once they exist it reports
        // true and all of them are gone.
        assertEquals(asList("false"), results(run("", "650")));
        List<File> scripts = new ArrayList<File>(asList(new File("/etc/init.d/framd")));
        // Levels 2 to 5 give four rc links, which with /etc/init.d/framd makes five files.
        for (int level = 2; level <= 5; level++) {
            scripts.add(new File("/etc/rc" + level + ".d/S99framd"));
        }
        for (File script : scripts) {
            script.getParentFile().mkdirs();
            script.createNewFile();
        }
        assertEquals(asList("true"), results(run("", "650")));
        for (File script : scripts) {
            assertFalse(script.exists(), script.getPath());
        }
    }

    @Test
    void programGroup() throws Exception {
        // The group name is set as a compiler variable; 724 is expected true at first and false
        // once sys.programGroupDisabled is set to Boolean true.
        assumeTrue(Util.isLinux());
        // no Windows Programs folder here: the group's own name
        assertEquals(asList("FusionReactor", "FusionReactor", "true", "false"), results(run("",
                "compiler:fram.programGroup=FusionReactor", "652", "653", "724", "sys.programGroupDisabled$Boolean=true", "724")));
    }

    @Test
    void webServerPort() throws Exception {
        // The $Integer suffix gives the variable a typed value instead of a string; 654 is
        // expected to hand back 8080.
        assertEquals(asList("8080"), results(run("", "webserver.port$Integer=8080", "654")));
    }

    @Test
    void framPortScreen() throws Exception {
        // freePort only finds a port that was free a moment ago, while held keeps a second port
        // bound, so the in-use message is certain for that one.
        int free = freePort();
        ServerSocket held = new ServerSocket(0);
        try {
            // 655 and 677 report true before framPort is set and false after; 656, 678 and 704
            // accept the free port; then the held port, 0, 70000 and abc are each refused. 657,
            // 679 and 705 add no result but each print a right alignment, giving eleven results.
            String output = run("", "--console", "655", "677", "framPort$Integer=" + free, "655", "677", "656", "678", "704",
                    "framPort$Integer=" + held.getLocalPort(), "678", "framPort$Integer=0", "656", "framPort$Integer=70000", "704",
                    "framPort=abc", "678", "657", "679", "705");
            assertEquals(asList("true", "true", "false", "false", "true", "true", "true", "false", "false", "false", "false"), results(output));
            assertTrue(output.contains("Port " + held.getLocalPort() + " is already in use."), output);
            // 0, 70000 and abc all fall outside 1 to 65535, because abc fails to parse and is
            // treated as 0, so the range message appears three times; the held port gives the
            // in-use message instead.
            assertEquals(3, count(output, "The port must be a number from 1 to 65535."));
            assertEquals(3, count(output, "\n  alignment: right"));
        } finally {
            held.close();
        }
    }

    @Test
    void administratorPassword() throws Exception {
        // 'user.0.md5:=729' stores 729's result, the hash expected for 'secret', in user.0.md5.
        // After that, 658 and 680 turn false, and 728 follows once sys.confirmedUpdateInstallation
        // is set. A mismatched confirmation then fails 681 and an empty --value fails 708, which
        // produces the two warnings checked below.
        String output = run("", "--console", "658", "680", "728", "framPassword=secret", "framPasswordValidation=secret", "659", "681", "707",
                "--value=secret", "660", "682", "708", "user.0.md5:=729", "658", "680", "728",
                "sys.confirmedUpdateInstallation$Boolean=true", "728", "framPasswordValidation=other", "681", "--value=", "708");
        assertEquals(asList("true", "true", "true", "true", "true", "true", "true", "true", "true",
                "5EBE2294ECD0E0F08EAB7690D2A6EE69", "false", "false", "true", "false", "false", "false"), results(output));
        assertTrue(output.contains("The passwords do not match."), output);
        assertTrue(output.contains("The password must not be empty."), output);
    }

    @Test
    void runtimeUserAndGroupScreen() throws Exception {
        assumeTrue(Util.isLinux());
        // runtimeUser and runtimeGroup are unset for the early scripts. After they are set to
        // nobody and bin, 661, 683 and 709 are expected to turn false and 663, 685 and 711 true,
        // which are the last six results.
        String output = run("", "661", "683", "709", "662", "710", "684", "--items=users", "668", "690", "716",
                "--items=groups", "670", "692", "718", "669", "671", "691", "693", "717", "719",
                "runtimeUser=nobody", "runtimeGroup=bin", "661", "683", "709", "663", "685", "711");
        assertEquals(asList("true", "true", "true", "true", "true", "true", "true", "true", "true",
                "false", "false", "false", "true", "true", "true"), results(output));
        // users is printed as a bracketed, comma-separated list, so stripping the brackets and
        // splitting gives the names in printed order.
        List<String> users = asList(value(output, "users").replaceAll("^\\[|\\]$", "").split(", "));
        List<String> expected = new ArrayList<String>();
        // The expected list holds every account name in /etc/passwd, taken from the first
        // colon-separated field.
        for (String line : Files.readAllLines(new File("/etc/passwd").toPath())) {
            expected.add(line.split(":")[0]);
        }
        // sorted by name, those starting with an underscore last
        Collections.sort(expected);
        // The second sort is stable, so it moves underscore names after the rest and keeps each
        // group in name order; for example, [_x, a, b] becomes [a, b, _x].
        Collections.sort(expected, (a, b) -> Boolean.compare(a.startsWith("_"), b.startsWith("_")));
        assertEquals(expected, users);
        // defaultUser is expected to hold nobody's position in that list, not the name itself.
        assertEquals(String.valueOf(users.indexOf("nobody")), value(output, "defaultUser"));
        // nobody and bin are expected to show as selected three times each, and each tool tip
        // three times.
        assertEquals(3, count(output, "\n  selected: nobody"));
        assertEquals(3, count(output, "\n  selected: bin"));
        assertEquals(3, count(output, "tool tip: Typically this is the same as the runtime user of the server(s) you want to monitor."));
        assertEquals(3, count(output, "tool tip: Typically this is the same as the runtime group of the server(s) you want to monitor."));
    }

    @Test
    void unknownOrEmptyRuntimeUserAndGroupAreRefusedUnlessConfirmed() throws Exception {
        // the GUI screen's check, its dialogs answered on the console
        String output = run("n\ny\n", "--console", "684", "runtimeUser=tomcat", "runtimeGroup=bin", "663",
                "runtimeUser=nobody", "runtimeGroup=tomcat", "685", "runtimeUser=", "711");
        // The answer n refuses the unknown user tomcat, so 663 fails; y accepts the unknown group
        // tomcat, so 685 passes; an empty user fails 711 with the not-empty message.
        assertEquals(asList("false", "true", "false"), results(output));
        assertTrue(output.contains("Setup did not find the user 'tomcat' on the computer. Continue anyway?"), output);
        assertTrue(output.contains("Setup did not find the group 'tomcat' on the computer. Continue anyway?"), output);
        assertTrue(output.contains("User and group must not be empty."), output);
    }

    @Test
    void runtimeUserAndGroupOnTheConsole() throws Exception {
        // Each input line answers one prompt in turn. Two empty lines take the bracketed defaults
        // nobody and bin. tomcat and bin are then confirmed with y at the unknown-user question.
        // tomcat is next refused with n, and nobody with staff2 is confirmed with y at the
        // unknown-group question. That makes four prompts, two tomcat questions and one staff2
        // question.
        String output = run("\n\ntomcat\nbin\ny\ntomcat\nbin\nn\nnobody\nstaff2\ny\n", "--console", "710", "672", "694", "720",
                "664", "666", "686", "688", "712", "714", "665", "667", "687", "689", "713", "715");
        assertEquals(asList("true", "true", "true", "nobody", "staff2", "nobody", "staff2", "nobody", "staff2",
                "true", "true", "true", "true", "true", "true"), results(output));
        assertEquals(4, count(output, "User\n[nobody]\nGroup\n[bin]"));
        assertEquals(2, count(output, "Setup did not find the user 'tomcat' on the computer. Continue anyway?"));
        assertEquals(1, count(output, "Setup did not find the group 'staff2' on the computer. Continue anyway?"));
        assertTrue(output.contains("  cUser = tomcat\n  cGroup = bin\n"), output);
    }

    @Test
    void updatePromptsOnTheConsole() throws Exception {
        // Three input lines answer the prompts in turn; the update question is asked twice and the
        // continue question once.
        String output = run("\nc\n\n", "--console", "674", "696", "722", "675", "697", "723");
        assertEquals(asList("false", "false", "false", "true", "false", "true"), results(output));
        assertEquals(2, count(output, "Start the update process now?"));
        assertTrue(output.contains("Continue with the installation?"), output);
    }

    @Test
    void updateAndReinstallConditions() throws Exception {
        // The 17 results match the 17 script runs. 698 answers true, then false once the update is
        // confirmed, then true again with reinstall=true. 702 answers true until sys.responseFile
        // is set, then false.
        String output = run("", "674", "696", "722", "698", "699", "700", "701", "702", "703", "706",
                "sys.confirmedUpdateInstallation$Boolean=true", "698", "reinstall=true", "698", "699", "700", "703", "706",
                "sys.responseFile=/tmp/response.varfile", "702");
        assertEquals(asList("true", "true", "true", "true", "false", "true", "true", "true", "true", "true",
                "false", "true", "true", "false", "false", "false", "false"), results(output));
    }

    @Test
    void newerVersionCheck() throws Exception {
        // The $SemVer suffix makes the values SemVer objects. 676 is expected true only for
        // current 6.0.0 with previous 5.2.8, and false with no previous version, with previous
        // 4.1.0, with equal versions and with a current version below the previous one.
        assertEquals(asList("false", "true", "false", "false", "false"), results(run("", "currentSemVer$SemVer=6.0.0", "676",
                "previousSemVer$SemVer=5.2.8", "676", "previousSemVer$SemVer=4.1.0", "676",
                "currentSemVer$SemVer=5.2.8", "previousSemVer$SemVer=5.2.8", "676", "currentSemVer$SemVer=5.2.7", "676")));
    }

    @Test
    void canonicalInstallationDirectoryAndDesktopShortcut() throws Exception {
        File dir = temp.resolve("fr").toFile();
        // The path through x/.. must come back from 725 in canonical form; 730 is expected true
        // for Boolean true and false for the plain string false.
        assertEquals(asList(dir.getCanonicalPath(), "true", "false"), results(run("", "sys.installationDir=" + temp + "/x/../fr", "725",
                "createDesktopShortcut$Boolean=true", "730", "createDesktopShortcut=false", "730")));
    }

    @Test
    void documentationLinks() throws Exception {
        String dir = temp.resolve("fr").toString();
        // The first script's result is stored in canonicalInstallationDir, and replaceFirst drops
        // that first result line, so only 735 to 740 are counted.
        assertEquals(Collections.nCopies(6, "true"), results(run("", "sys.installationDir=" + dir, "canonicalInstallationDir:=725",
                "framPort$Integer=8087", "735", "736", "737", "738", "739", "740").replaceFirst("  result: \\S+\n", "")));
        assertEquals(6, new File(dir, "doc").list().length);
        // The Administrator link uses the freedesktop layout that UrlTool.createDesktopLink
        // writes, with the URL built from port 8087 and the icon under the installation folder.
        assertEquals(asList("[Desktop Entry]", "Type=Link", "Name=FusionReactor Administrator", "URL=http://localhost:8087/fusionreactor",
                "Icon=" + dir + "/etc/img/icon.png"), Files.readAllLines(new File(dir, "doc/FusionReactor Administrator.desktop").toPath()));
    }

    @Test
    void installationIsHandedToTheRuntimeUser() throws Exception {
        // Changing a file's owner to another user needs root.
        assumeTrue("root".equals(System.getProperty("user.name")));
        // A file deep inside instance/FRAM shows whether 743 changed ownership recursively.
        Path file = Files.createDirectories(temp.resolve("fr/instance/FRAM")).resolve("framd");
        Files.createFile(file);
        assertEquals(asList("true"), results(run("", "sys.installationDir=" + temp.resolve("fr"), "runtimeUser=nobody", "runtimeGroup=nogroup", "743")));
        assertEquals("nobody", Files.getOwner(file).getName());
        // chown refuses an unknown user: the action fails and says so
        String failed = run("", "--console", "sys.installationDir=" + temp.resolve("fr"), "runtimeUser=nosuchuser", "runtimeGroup=nogroup", "743");
        assertEquals(asList("false"), results(failed));
        assertTrue(failed.contains("Failed to recursively set user and group of directory"), failed);
    }

    @Test
    void serviceLauncherRunsAsTheRuntimeUser() throws Exception {
        Path launcher = Files.createDirectories(temp.resolve("instance/FRAM")).resolve("framd");
        String exec = "$INSTALL4J_JAVA_PREFIX exec \"$app_java_home/bin/java\" -server com.intergral.fram.Main \"$@\"";
        // wrapped is the exec line turned into one quoted -c argument with its inner quotes
        // escaped; the first and third runs expect it, while the second keeps exec unchanged and
        // adds only a commented sudo line.
        String wrapped = "$INSTALL4J_JAVA_PREFIX \"exec \\\"$app_java_home/bin/java\\\" -server com.intergral.fram.Main \\\"$@\\\"\"";
        // Both compiler placeholders are set to the '# SCRIPT HERE' line, which the scripts are
        // expected to replace.
        String[] common = {"sys.installationDir=" + temp, "compiler:fram.serviceName=framd", "runtimeUser=tomcat",
                "compiler:script.here=# SCRIPT HERE", "compiler:UNIX_SCRIPT_PLACEHOLDER=# SCRIPT HERE"};
        // Each row is a pair of scripts, checked against the row of expected lines at the same
        // index.
        String[][] runs = {{"746", "747"}, {"749", "750"}, {"752", "753"}};
        String[][] expected = {
                {"# run the FusionReactor daemon as user tomcat ", "INSTALL4J_JAVA_PREFIX=\"$SUCMDFILE -s /bin/sh tomcat -c \"", wrapped},
                {"# INSTALL4J_JAVA_PREFIX=\"sudo -u <user id> \"", exec},
                {"# run the FusionReactor daemon as user tomcat ", "INSTALL4J_JAVA_PREFIX=\"su tomcat -c \"", wrapped}};
        for (int i = 0; i < runs.length; i++) {
            // The scripts rewrite the launcher in place, so it is refilled with the placeholder
            // before each pair.
            Files.write(launcher, asList("#!/bin/sh", "# SCRIPT HERE", exec), StandardCharsets.UTF_8);
            List<String> args = new ArrayList<String>(asList(common));
            args.addAll(asList(runs[i]));
            assertEquals(asList("true", "true"), results(run("", args.toArray(new String[0]))));
            List<String> lines = Files.readAllLines(launcher);
            assertFalse(lines.contains("# SCRIPT HERE"));
            assertTrue(lines.containsAll(asList(expected[i])), lines.toString());
        }
    }

    @Test
    void startServiceAndFinishScreen() throws Exception {
        // A loopback server on a port the system chooses answers 404 with no body;
        // ConnectionValidator counts any status as an answer.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String started = run("", "startService$Boolean=true", "framPort$Integer=" + server.getAddress().getPort(),
                    "755", "756", "758", "764", "765", "766", "--value=true", "763");
            assertEquals(asList("true", "true", "true", "false"), results(started));
            // The next button's label follows startService, 'Start configuring instances' when
            // true and 'Finish and configure instances later' when false, and manuallyMessage is
            // hidden or shown to match.
            assertTrue(started.contains("> I4jScript_Internal_758\n  next button: Start configuring instances\n"), started);
            assertTrue(started.contains("  checked: true"), started);
            assertTrue(started.contains("  hidden: manuallyMessage\n  next button: Start configuring instances\n"), started);
        } finally {
            server.stop(0);
        }
        String later = run("", "startService$Boolean=false", "755", "758", "765", "766", "--value=false", "763");
        assertEquals(asList("false", "false", "true"), results(later));
        assertTrue(later.contains("> I4jScript_Internal_758\n  next button: Finish and configure instances later\n"), later);
        assertTrue(later.contains("  shown: manuallyMessage\n  next button: Finish and configure instances later\n"), later);

        String console = run("", "--console", "startService$Boolean=true", "framPort$Integer=8087", "765", "767");
        assertEquals(asList("false", "true"), results(console));
        assertTrue(console.contains("Open http://localhost:8087/fusionreactor in your web browser and start\nconfiguring instances."), console);

        // Nothing listens on a port just released, so each attempt fails and waitForResponse
        // returns false only once its deadline two seconds out has passed; the elapsed-time check
        // proves it waited.
        int free = freePort();
        long start = System.currentTimeMillis();
        assertFalse(new ConnectionValidator().waitForResponse("http://localhost:" + free, 2));
        assertTrue(System.currentTimeMillis() - start >= 2000);
    }

    @Test
    void instanceManagerUrlAfterInstalling() throws Exception {
        // 759 builds the URL from framPort and the MD5 of framPassword, but once the update is
        // confirmed it uses the saved user.0.md5, ABC, as it stands. 760 is true with openBrowser
        // set but false in an unattended run.
        assertEquals(asList("http://localhost:8087/fusionreactor/?md5=5EBE2294ECD0E0F08EAB7690D2A6EE69",
                "http://localhost:8087/fusionreactor/?md5=ABC", "true"), results(run("", "framPort$Integer=8087",
                "framPassword=secret", "759", "sys.confirmedUpdateInstallation$Boolean=true", "user.0.md5=ABC", "759", "openBrowser$Boolean=true", "760")));
        assertEquals(asList("false"), results(run("", "--unattended", "openBrowser$Boolean=true", "760")));
    }

    @Test
    void agentPortOfTheInstalledFram() throws Exception {
        Path withAgent = Files.createDirectories(temp.resolve("a/instance/FRAM"));
        Files.write(withAgent.resolve("framd.vmoptions"), asList("-Xmx256m",
                "-javaagent:" + withAgent + "/fusionreactor.jar=name=FRAM,address=8087", "-Dfram=true"), StandardCharsets.UTF_8);
        Path without = Files.createDirectories(temp.resolve("b/instance/FRAM"));
        Files.write(without.resolve("framd.vmoptions"), asList("-Xmx256m"), StandardCharsets.UTF_8);
        String output = run("", "compiler:fram.serviceName=framd", "sys.installationDir=" + temp.resolve("a"), "768",
                "sys.installationDir=" + temp.resolve("b"), "768", "sys.installationDir=" + temp.resolve("c"), "768");
        // a's vmoptions names an agent with address=8087, b's names none and gives null, and c has
        // no file, so the run prints FileNotFoundException and adds no result.
        assertEquals(asList("8087", "null"), results(output));
        assertTrue(output.contains("java.io.FileNotFoundException"), output);
    }

    @Test
    void instanceManagerUrlWhenUninstalling() throws Exception {
        // an installation as install4j lays it out: the runtime jar and the saved variables in .install4j
        Path dir = temp.resolve("fr");
        Path install4j = Files.createDirectories(dir.resolve(".install4j"));
        // runFrom puts this copy first on the class path, so the saved variables come from this
        // installation's response.varfile.
        Files.copy(new File("target/i4jruntime.jar").toPath(), install4j.resolve("i4jruntime.jar"));
        Path fram = Files.createDirectories(dir.resolve("instance/FRAM"));
        Files.write(fram.resolve("framd.vmoptions"), asList("-javaagent:" + fram + "/fusionreactor.jar=name=FRAM,address=8088"), StandardCharsets.UTF_8);
        // agentPort and instanceManagerURL receive the results of 768 and 769 in turn, before 773
        // and 772 run.
        String[] args = {"sys.installationDir=" + dir, "compiler:fram.serviceName=framd", "agentPort:=768", "instanceManagerURL:=769", "773", "772"};
        Files.write(install4j.resolve("response.varfile"), asList("user.0.md5=5EBE2294ECD0E0F08EAB7690D2A6EE69"), StandardCharsets.UTF_8);
        String output = runFrom(install4j.resolve("i4jruntime.jar").toString(), "", args);
        String url = "http://localhost:8088/fusionreactor/?md5=5EBE2294ECD0E0F08EAB7690D2A6EE69";
        // 8088 comes from the agent address in vmoptions, and the URL carries the saved hash,
        // which is also shown as the tool tip.
        assertEquals(asList("8088", url, "true"), results(output));
        assertTrue(output.contains("  tool tip: " + url + "\n"), output);

        // Without user.0.md5 among the saved variables, 769 gives null and the last script turns
        // false.
        Files.write(install4j.resolve("response.varfile"), asList("framPort$Integer=8088"), StandardCharsets.UTF_8);
        assertEquals(asList("8088", "null", "false"), results(runFrom(install4j.resolve("i4jruntime.jar").toString(), "", args)));
    }

    @Test
    void remainingInstancesWarning() throws Exception {
        // The parent is the instance folder, which here holds FRAM's own folder plus a plain file.
        Path instances = Files.createDirectories(temp.resolve("fr/instance/FRAM")).getParent();
        Files.createFile(instances.resolve("readme.txt"));
        String dir = "sys.installationDir=" + temp.resolve("fr");
        // With only FRAM's folder and a file present, 770 reports false; adding tomcat7 and jboss
        // makes it true.
        assertEquals(asList("false", "false", "true"), results(run("", dir, "770", "774", "771")));
        Files.createDirectories(instances.resolve("tomcat7"));
        Files.createDirectories(instances.resolve("jboss"));
        assertEquals(asList("true"), results(run("", dir, "770")));
        // On the console the warning ends in a question, which the single empty input line
        // answers.
        String console = run("\n", "--console", dir, "770", "774", "775");
        assertEquals(asList("false", "true", "true"), results(console));
        assertTrue(console.contains("corresponding target server and WILL CAUSE ISSUES.\n\nProceeed with the uninstallation?"), console);
    }

    /** Runs the stand-in's main, as the README does, with the input typed on the console; gives what it printed. */
    private static String run(String input, String... args) throws Exception {
        // The runtime jar in target comes first on the class path, ahead of the compiled classes.
        return runFrom("target/i4jruntime.jar", input, args);
    }

    /**
     * Starts the same JVM headless so no windows open, and merges stderr into stdout. All input is
     * written and stdin is closed before reading, so a prompt that wants more input sees end of
     * stream. The whole output is read before waitFor, so the child cannot block on a full pipe.
     */
    private static String runFrom(String runtimeJar, String input, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<String>(asList(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-cp", runtimeJar + File.pathSeparator + "target/classes" + File.pathSeparator + "target/test-classes", "host.ScriptHost"));
        for (String arg : args) {
            // A bare three-digit argument, or one after 'name:=', becomes a full script name:
            // 'user.0.md5:=729' becomes 'user.0.md5:=I4jScript_Internal_729'. Any other argument
            // passes through unchanged.
            command.add(arg.replaceAll("^(\\S+:=)?(\\d{3})$", "$1I4jScript_Internal_$2"));
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        OutputStream stdin = process.getOutputStream();
        stdin.write(input.getBytes(StandardCharsets.UTF_8));
        stdin.close();
        // The \A delimiter makes next() return the whole stream as one token; empty output has no
        // token, hence the empty-string fallback.
        Scanner stdout = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A");
        String output = stdout.hasNext() ? stdout.next() : "";
        process.waitFor();
        return output;
    }

    /**
     * Binding port 0 lets the system choose a port, but it is released at once, so it is only
     * likely to stay free.
     */
    private static int freePort() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }

    /**
     * Collects every line that starts with two spaces and 'result: ', in printed order; other
     * indentation is not counted.
     */
    private static List<String> results(String output) {
        List<String> results = new ArrayList<String>();
        Matcher matcher = Pattern.compile("(?m)^  result: (.*)$").matcher(output);
        while (matcher.find()) {
            results.add(matcher.group(1));
        }
        return results;
    }

    private static String value(String output, String variable) {
        // Matches a line of the form '  <variable> = <value>', with quote keeping dots in the name
        // literal; the test fails when the variable was not printed.
        Matcher matcher = Pattern.compile("(?m)^  " + Pattern.quote(variable) + " = (.*)$").matcher(output);
        assertTrue(matcher.find(), output);
        return matcher.group(1);
    }

    private static int count(String output, String text) {
        // A limit of -1 keeps trailing empty pieces, so n matches always give n+1 pieces; for
        // example, 'a,b,' split on ',' gives 3 pieces, which means 2 matches.
        return output.split(Pattern.quote(text), -1).length - 1;
    }
}
