/*
 * Builds the launcher list of video folders. Each creation opens the video database, rescans
 * storage into it, and shows one row per distinct folder from a cursor that stays open for the
 * activity's life. Tapping a row moves that same cursor to the tapped position and starts
 * VideoList with the row's folder name as the "Folder" extra.
 */
package secure.indianvideoplayer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import secure.indianvideoplayer.data.VideoDatabase;

//the launcher: a row for each folder that holds videos
public class FolderList extends AppCompatActivity
{
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        VideoDatabase db = new VideoDatabase( this );
        db.open();
        // The rescan runs before the query, so a file deleted since the last launch is already
        // gone from the rows.
        db.refill();
        final Cursor cursor = db.getFolders();
        ListView folderList = new ListView( this );
        // The cursor adapter needs an _id column, which getFolders supplies as the lowest id in
        // each folder group.
        folderList.setAdapter( new SimpleCursorAdapter( this, android.R.layout.simple_list_item_1, cursor, new String[]{ "folder" }, new int[]{ android.R.id.text1 }, 0 ) );
        folderList.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int i, long l )
            {
                cursor.moveToPosition( i );
                startActivity( new Intent( FolderList.this, VideoList.class ).putExtra( "Folder", cursor.getString( cursor.getColumnIndex( "folder" ) ) ) );
            }
        } );
        setContentView( folderList );
    }
}
