/*
 * Builds one jetifier processor from the default config, then for each path argument transforms
 * that AAR into a sibling ".jetified" file and renames the result over the original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/** Rewrites android.support references of the given AARs to androidx, in place. */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        for (String path : args) {
            File aar = new File(path);
            File out = new File(path + ".jetified");
            processor.transform(Set.of(new FileMapping(aar, out)), true);
            // renameTo reports failure by returning false rather than throwing, so this throws to
            // stop before any later path is processed.
            if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
        }
    }
}
