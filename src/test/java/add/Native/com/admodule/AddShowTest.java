/*
 * Checks that with no backend reachable at the configured url, handleCall reports through onFailed
 * with the message prefix built in AddShow, and never through onLoaded.
 */
package add.Native.com.admodule;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanranix.app.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AddShowTest {

    @Test
    public void backendDownGivesOnFailedWithMessage() throws Exception {
        // A one-slot array lets the anonymous listener store the message while the reference stays
        // final.
        final String[] failed = new String[1];
        new AddShow().handleCall(Robolectric.setupActivity(Activity.class), 10004, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String body) {
                throw new AssertionError("no backend runs: " + body);
            }

            @Override
            public void onFailed(String message) {
                failed[0] = message;
            }
        });
        TestBackend.waitFor(() -> failed[0] != null);
        // The message itself serves as the assertion's failure text.
        assertTrue(failed[0], failed[0].startsWith("Could not reach the server"));
    }
}
