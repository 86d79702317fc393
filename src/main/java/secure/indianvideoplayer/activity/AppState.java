/*
 * Holds app-wide mutable state in public static fields that any class can read or write, with no
 * synchronization or persistence.
 */
package secure.indianvideoplayer.activity;

public class AppState 
{
    /**
     * Set by VideoList to the tapped video's path just before VideoView starts.
     */
    public static String videoPath;
	public static String folderName;
    public static String appName = "HD video Player";
    public static String firstText= "";
	public static String secondText="";
    public static int firstValue=0;
    public static int secondValue=0;
    public static int thirdValue=0;
	public static int fourthValue=0;
    public static int fifthValue=0;
	public static int sixthValue=0;
    public static int seventhValue=1;
}
