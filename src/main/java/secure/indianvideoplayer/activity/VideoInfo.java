/*
 * Holds a video's display name; only the name has accessors.
 */
package secure.indianvideoplayer.activity;

public class VideoInfo {

    private String name;
	private int firstValue=0;
	private int secondValue=0;
	private int thirdValue=0;


    public String getName() {
        return name;
    }

    public void setName(String name){
        this.name = name;
    }
}
