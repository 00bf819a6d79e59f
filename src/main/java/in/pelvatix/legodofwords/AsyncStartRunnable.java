/*
 * Flags the owning timer's milestone as reached, then executes a new UnscramblerSolveTask on its
 * unscrambler.
 */
package in.pelvatix.legodofwords;

class AsyncStartRunnable implements Runnable
{
    final CountdownTimer owner;
    AsyncStartRunnable( CountdownTimer owner)
    {
        this.owner = owner;
    }
	
    public void run()
    {
		owner.milestoneHit = true;
        (new UnscramblerSolveTask(owner.unscrambler)).execute(new Void[0]);
    }
}
