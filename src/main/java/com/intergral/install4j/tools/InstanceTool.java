package com.intergral.install4j.tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The FusionReactor instances of an installation, FRAM's own among them.
 */
public class InstanceTool {

    private final File instanceDir;

    public InstanceTool(String instanceDir) {
        this.instanceDir = new File(instanceDir);
    }

    /**
     * @return the folders under the instance folder, one an instance; none when it is missing
     */
    public List<File> getInstances() {
        List<File> instances = new ArrayList<File>();
        File[] files = instanceDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    instances.add(file);
                }
            }
        }
        return instances;
    }
}
