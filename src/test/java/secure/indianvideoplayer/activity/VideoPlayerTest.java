/*
 * Robolectric tests of the player's screens over a fixed storage tree: Movies holds b.mp4 and
 * a.MKV, and Camera holds c.3gp. setUp rebuilds the database from that tree before every test.
 * Static helpers create files, launch VideoList for a folder or a search, and read rows back as
 * newline-joined text, so expectations are plain strings. The tests check intents, titles, the
 * toolbar color, the AppState fields and the request kept by the ad view.
 */
package secure.indianvideoplayer.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import secure.indianvideoplayer.R;
import secure.indianvideoplayer.data.VideoDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class VideoPlayerTest
{
    Context context = RuntimeEnvironment.getApplication();
    VideoDatabase db = new VideoDatabase( context );

    /**
     * Creates an empty file, plus any missing parent directories, under the current storage root
     * and returns its absolute path. Calling it again on an existing file only yields the path,
     * which the tests use to build expected values.
     */
    static String file( String path ) throws Exception
    {
        File file = new File( Environment.getExternalStorageDirectory(), path );
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file.getAbsolutePath();
    }

    @Before
    public void setUp() throws Exception
    {
        // The scan looks only at names, so empty files are enough. The mixed-case a.MKV exercises
        // the case-insensitive match.
        file( "Movies/b.mp4" );
        file( "Movies/a.MKV" );
        file( "Camera/c.3gp" );
        db.open();
        db.refill();
    }

    static ActivityController<VideoList> folder( String name )
    {
        return Robolectric.buildActivity( VideoList.class, new Intent().putExtra( "Folder", name ) ).setup();
    }

    static VideoList search( String query )
    {
        return Robolectric.buildActivity( VideoList.class, new Intent( Intent.ACTION_SEARCH ).putExtra( SearchManager.QUERY, query ) ).setup().get();
    }

    /**
     * Reads only the child views attached to the list, so the result reflects the rows laid out,
     * not the adapter's count.
     */
    static String rows( ViewGroup list )
    {
        String rows = "";
        for ( int i = 0; i < list.getChildCount(); i++ )
            rows += ( ( TextView ) list.getChildAt( i ) ).getText() + "\n";
        return rows;
    }

    static ListView folders( Activity launcher )
    {
        // The launcher's content view is a bare ListView, so it is the first child of the content
        // frame.
        return ( ListView ) ( ( ViewGroup ) launcher.findViewById( android.R.id.content ) ).getChildAt( 0 );
    }

    static int toolbarColor( Activity activity )
    {
        return ( ( ColorDrawable ) activity.findViewById( R.id.toolBack ).getBackground() ).getColor();
    }

    @Test
    public void launcherListsTheFoldersWithVideos() throws Exception
    {
        file( "Docs/notes.txt" );
        FolderList launcher = Robolectric.setupActivity( FolderList.class );
        // Docs, which holds no video, must be absent, and folders come back in name order.
        assertEquals( "Camera\nMovies\n", rows( folders( launcher ) ) );
        // Position 1 is Movies because Camera sorts first.
        shadowOf( folders( launcher ) ).performItemClick( 1 );
        assertEquals( "Movies", shadowOf( launcher ).getNextStartedActivity().getStringExtra( "Folder" ) );

        new File( file( "Camera/c.3gp" ) ).delete();         //a refill forgets it
        assertEquals( "Movies\n", rows( folders( Robolectric.setupActivity( FolderList.class ) ) ) );
    }

    @Test
    public void folderListsItsVideosInNameOrder()
    {
        VideoList list = folder( "Movies" ).get();
        // Rows are ordered by name, so a.MKV comes first and row 1 is b.mp4.
        assertEquals( "a.MKV\nb.mp4\n", rows( list.findViewById( R.id.videoList ) ) );
        assertEquals( "Movies", list.getSupportActionBar().getTitle() );
        assertEquals( list.getColor( R.color.royal_blue ), toolbarColor( list ) );
    }

    @Test
    public void tapOpensThePlayer() throws Exception
    {
        VideoList list = folder( "Movies" ).get();
        ( ( ViewGroup ) list.findViewById( R.id.videoList ) ).getChildAt( 1 ).performClick();
        Intent intent = shadowOf( list ).getNextStartedActivity();
        assertEquals( VideoView.class.getName(), intent.getComponent().getClassName() );
        assertEquals( 1, intent.getIntExtra( "songpostion", -1 ) );
        assertEquals( "b.mp4", intent.getStringExtra( "videofilename" ) );
        assertEquals( file( "Movies/b.mp4" ), AppState.videoPath );
    }

    @Test
    public void playerPlaysToTheEndOfTheFolder() throws Exception
    {
        AppState.folderName = "Movies";
        AppState.videoPath = file( "Movies/a.MKV" );
        VideoView player = Robolectric.buildActivity( VideoView.class, new Intent().putExtra( "songpostion", 0 ).putExtra( "videofilename", "a.MKV" ) ).setup().get();
        ShadowVideoView video = shadowOf( player.videoView );
        assertEquals( AppState.videoPath, video.getVideoPath() );
        assertEquals( "a.MKV", player.getTitle() );

        for ( int end = 0; end < 2; end++ )         //the second end is the folder's last
        {
            // The completion listener ignores its argument, so null is enough. Each pass must
            // leave b.mp4 playing: the first end moves from index 0 to 1, and the second finds no
            // row 2.
            video.getOnCompletionListener().onCompletion( null );
            assertEquals( file( "Movies/b.mp4" ), video.getVideoPath() );
            assertEquals( video.getVideoPath(), AppState.videoPath );
            assertEquals( "b.mp4", player.getTitle() );
        }
    }

    @Test
    public void themeColorIsSavedAndShownOnResume()
    {
        ActivityController<VideoList> controller = folder( "Movies" );
        VideoList list = controller.get();
        list.onOptionsItemSelected( ( ( Toolbar ) list.findViewById( R.id.toolbar ) ).getMenu().findItem( R.id.theme ) );
        SettingsActivity settings = Robolectric.buildActivity( SettingsActivity.class, shadowOf( list ).getNextStartedActivity() ).setup().get();
        GridView grid = settings.findViewById( R.id.colorss );
        int blue = list.getColor( R.color.blue );
        assertEquals( 30, grid.getCount() );
        // Position 3 of the grid is R.color.blue, and picking it must recolor the settings toolbar
        // at once.
        grid.performItemClick( null, 3, 3 );
        assertEquals( blue, toolbarColor( settings ) );
        // Pausing and resuming the folder list must pick up the saved color.
        controller.pause().resume();
        assertEquals( blue, toolbarColor( list ) );
    }

    @Test
    public void adLoadsOnlyOnline()
    {
        NativeExpressAdView ad = folder( "Movies" ).get().findViewById( R.id.adView3 );
        assertEquals( View.VISIBLE, ad.getVisibility() );
        assertNotNull( ad.adRequest );
        // With no active network, the next VideoList must hide the ad and never call loadAd, so
        // the stub's adRequest stays null.
        shadowOf( ( ConnectivityManager ) context.getSystemService( Context.CONNECTIVITY_SERVICE ) ).setActiveNetworkInfo( null );
        ad = folder( "Movies" ).get().findViewById( R.id.adView3 );
        assertEquals( View.GONE, ad.getVisibility() );
        assertNull( ad.adRequest );
    }

    @Test
    public void upArrowGoesBack()
    {
        // In both activities the toolbar's child 1 is the up arrow, and clicking it must finish
        // the activity.
        for ( Activity activity : new Activity[]{ folder( "Movies" ).get(), Robolectric.setupActivity( SettingsActivity.class ) } )
        {
            ( ( ViewGroup ) activity.findViewById( R.id.toolbar ) ).getChildAt( 1 ).performClick();         //the up arrow
            assertTrue( activity.isFinishing() );
        }
    }

    @Test
    public void searchListsTheMatchingVideosOfEveryFolder() throws Exception
    {
        // "p" matches b.mp4 and c.3gp through their extensions across both folders, while a.MKV
        // holds no p. The query must also become the title and AppState.folderName.
        VideoList list = search( "p" );
        ViewGroup videos = list.findViewById( R.id.videoList );
        assertEquals( "b.mp4\nc.3gp\n", rows( videos ) );
        assertEquals( "p", list.getSupportActionBar().getTitle() );
        assertEquals( "p", AppState.folderName );
        // Row 1 of the search is c.3gp, so its path must become AppState.videoPath.
        videos.getChildAt( 1 ).performClick();
        assertEquals( file( "Camera/c.3gp" ), AppState.videoPath );
        assertEquals( "", rows( search( "zzz" ).findViewById( R.id.videoList ) ) );
    }
}
