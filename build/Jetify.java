import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Build step (what Gradle's Jetifier does): rewrites an AAR that was built on the old support library so that it
 * uses AndroidX. Usage: java -cp <jetifier-processor and its deps> build/Jetify.java in.aar out.aar
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Processor processor = Processor.Companion.createProcessor(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, null, null);
        File in = new File(args[0]), out = new File(args[1]);
        processor.transform(Collections.singleton(new FileMapping(in, out)), false);
        if (!out.exists()) {
            // nothing to rewrite (already jetified by an earlier build)
            Files.copy(in.toPath(), out.toPath());
        }
    }
}
