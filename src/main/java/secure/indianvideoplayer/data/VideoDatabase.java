/*
 * Keeps an SQLite table of the video files found on external storage: the file name, the absolute
 * path and the name of the file's immediate parent directory. open must be called before any query
 * or refill. refill rebuilds the table by deleting every row and walking the storage tree
 * recursively. Each query returns a new cursor that the caller closes when done.
 */
package secure.indianvideoplayer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

//the device's videos: name, path and folder name
public class VideoDatabase extends SQLiteOpenHelper
{
    SQLiteDatabase db;

    public VideoDatabase( Context context )
    {
        super( context, "videos.db", null, 1 );
    }

    @Override
    public void onCreate( SQLiteDatabase database )
    {
        database.execSQL( "CREATE TABLE videos ( _id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT, folder TEXT )" );
    }

    @Override
    public void onUpgrade( SQLiteDatabase database, int oldVersion, int newVersion )
    {
    }

    public void open()
    {
        db = getWritableDatabase();
    }

    public Cursor getVideosInFolder( String folder )
    {
        return db.query( "videos", null, "folder = ?", new String[]{ folder }, null, null, "name" );
    }

    public Cursor findVideos( String text )
    {
        return db.query( "videos", null, "name LIKE ?", new String[]{ "%" + text + "%" }, null, null, "name" );
    }

    public Cursor getFolders()
    {
        // Grouping gives one row per folder name, sorted by name. Two different directories with
        // the same last name merge into one row.
        return db.rawQuery( "SELECT MIN( _id ) AS _id, folder FROM videos GROUP BY folder ORDER BY folder", null );
    }

    //refills the table from the device's storage
    public void refill()
    {
        db.delete( "videos", null, null );
        addVideos( Environment.getExternalStorageDirectory() );
    }

    void addVideos( File folder )
    {
        File[] files = folder.listFiles();
        // listFiles gives null for a path that is not a readable directory, so that branch is
        // skipped.
        if ( files == null )
            return;
        for ( File file : files )
        {
            // Directories are scanned recursively. Files count only when the name ends in one of
            // five extensions, matched case-insensitively: a.MKV matches, notes.txt does not.
            if ( file.isDirectory() )
                addVideos( file );
            else if ( file.getName().matches( "(?i).*\\.(mp4|3gp|mkv|webm|avi)" ) )
            {
                ContentValues values = new ContentValues();
                values.put( "name", file.getName() );
                values.put( "path", file.getAbsolutePath() );
                values.put( "folder", folder.getName() );
                db.insert( "videos", null, values );
            }
        }
    }
}
