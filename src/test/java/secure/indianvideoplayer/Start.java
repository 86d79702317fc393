package secure.indianvideoplayer;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

import secure.indianvideoplayer.activity.FolderList;

//The start: the launcher on a device whose storage is the folder -Dstorage names, printed
@RunWith( RobolectricTestRunner.class )
public class Start
{
    @Test
    public void start()
    {
        ShadowEnvironment.setExternalStorageDirectory( Paths.get( System.getProperty( "storage" ) ).toAbsolutePath() );
        FolderList launcher = Robolectric.setupActivity( FolderList.class );
        System.out.println( launcher.getTitle() );
        ListView list = ( ListView ) ( ( ViewGroup ) launcher.findViewById( android.R.id.content ) ).getChildAt( 0 );
        for ( int i = 0; i < list.getCount(); i++ )
            System.out.println( ( ( TextView ) list.getAdapter().getView( i, null, list ) ).getText() );
    }
}
