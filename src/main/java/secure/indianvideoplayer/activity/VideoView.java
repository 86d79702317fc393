/*
 * Plays the video at AppState.videoPath in a CustomVideoView and then, one at a time, the later
 * videos of AppState.folderName. The start index comes from the "songpostion" extra. It must be
 * the current video's row in the folder's name-ordered listing, because each completion re-queries
 * that listing and plays the row after it. The database stays open from onCreate to onDestroy so
 * the completion listener can query it.
 */
package secure.indianvideoplayer.activity;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.MediaController;

import secure.indianvideoplayer.R;
import secure.indianvideoplayer.data.VideoDatabase;

//plays AppState.videoPath, then the rest of AppState.folderName
public class VideoView extends AppCompatActivity
{
    CustomVideoView videoView;
    int position;
    VideoDatabase db;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_video_view );
        position = getIntent().getIntExtra( "songpostion", 0 );
        setTitle( getIntent().getStringExtra( "videofilename" ) );
        videoView = ( CustomVideoView ) findViewById( R.id.videoView );
        videoView.setMediaController( new MediaController( this ) );
        videoView.setOnPreparedListener( new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared( MediaPlayer mediaPlayer )
            {
                //the largest size that fits and keeps the proportions
                DisplayMetrics screen = getResources().getDisplayMetrics();
                // Example: a 1920x1080 screen and a 640x480 video give min(3.0, 2.25) = 2.25, so
                // the view is resized to 1440x1080 and the height limits the size.
                float scale = Math.min( ( float ) screen.widthPixels / mediaPlayer.getVideoWidth(), ( float ) screen.heightPixels / mediaPlayer.getVideoHeight() );
                videoView.resize( Math.round( mediaPlayer.getVideoWidth() * scale ), Math.round( mediaPlayer.getVideoHeight() * scale ) );
            }
        } );
        db = new VideoDatabase( this );
        db.open();
        videoView.setOnCompletionListener( new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion( MediaPlayer mediaPlayer )
            {
                Cursor cursor = db.getVideosInFolder( AppState.folderName );
                // The index is raised before the move. Past the last row moveToPosition returns
                // false, so nothing new starts and the current title and path stay. The index
                // keeps rising on later completions, so they start nothing either.
                if ( cursor.moveToPosition( ++position ) )
                {
                    AppState.videoPath = cursor.getString( cursor.getColumnIndex( "path" ) );
                    setTitle( cursor.getString( cursor.getColumnIndex( "name" ) ) );
                    videoView.setVideoPath( AppState.videoPath );
                    videoView.start();
                }
                // The cursor is closed whether or not a next row existed, because every completion
                // makes a new query.
                cursor.close();
            }
        } );
        videoView.setVideoPath( AppState.videoPath );
        videoView.start();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        db.close();
    }
}
