/*
 * Launches FolderList under Robolectric with external storage pointed at the directory named by
 * the storage system property, which must be set. It then prints the title followed by one line
 * per folder row. The test asserts nothing; the printed output is its result.
 */
package secure.indianvideoplayer.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

//The start: the launcher on a device whose storage is -Dstorage
@RunWith( RobolectricTestRunner.class )
public class Start
{
    @Test
    public void start()
    {
        ShadowEnvironment.setExternalStorageDirectory( Paths.get( System.getProperty( "storage" ) ) );
        FolderList launcher = Robolectric.setupActivity( FolderList.class );
        System.out.print( launcher.getTitle() + "\n" + VideoPlayerTest.rows( VideoPlayerTest.folders( launcher ) ) );
    }
}
