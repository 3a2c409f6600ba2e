import java.util.Random;

/**
 * Runs one of the program's movies, "reward" (one of the reward movies at random) or "Credits",
 * and returns when it has ended.
 */
public class RunDirectorMovies {

    public RunDirectorMovies(String which) {
        String movie = DirectoryPaths.creditsmovie;
        // Any name other than "reward" plays the credits movie.
        if (which.equals("reward")) {
            String[] rewards = {DirectoryPaths.reward1, DirectoryPaths.reward2, DirectoryPaths.reward3,
                                DirectoryPaths.reward4, DirectoryPaths.reward5, DirectoryPaths.reward6};
            // nextInt(6) gives 0 to 5, one index for each of the six reward movies.
            movie = rewards[new Random().nextInt(rewards.length)];
        }
        try {
            new Debug("running movie " + movie);
            // Runs the movie path as a program with no arguments. waitFor blocks the calling
            // thread until it exits.
            Runtime.getRuntime().exec(new String[] {movie}).waitFor();
        }
        catch (Exception e) {
            new Debug("could not run movie " + movie + ": " + e);
        }
    }
}
