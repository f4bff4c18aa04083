package com.midarel.lingsi.start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The deploy app's start command (README): `mvn -B test -Dtest=StartLinsDeploy`. Boots
 * LinsDeployApp, launches SplashActivity and follows the flow (StartRun), printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLinsDeploy {
    @Test
    public void start() throws Exception {
        // More than one screen means the splash led somewhere; a flow that stays on the splash
        // fails.
        assertTrue(StartRun.run("LinsDeployApp").size() > 1);
    }
}
