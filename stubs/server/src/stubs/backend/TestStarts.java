/*
 * Test support for the stand-in backend (not part of the app): a JUnit listener (surefire's
 * "listener" property in pom.xml) that names the test now starting in the system property
 * stubs.test, which BackendServer.shared() reads to give each test a fresh start.
 */
package stubs.backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class TestStarts extends RunListener {
    @Override
    public void testStarted(Description description) {
        System.setProperty("stubs.test", description.getDisplayName());
    }
}
