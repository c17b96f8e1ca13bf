// Stand-in for ExoPlayer's ExoPlayerImpl component listener (renamed copy): listener.player is the player (not served here): plain, with only the members the app calls.
package audio;

public class PlayerListener {
    public Owner listener = new Owner();

    public static class Owner {
        public player.PlayerImpl player;
    }
}
