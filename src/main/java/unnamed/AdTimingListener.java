/*
 * Handles each ad-playback callback listed here the same way: it reads the system clock twice in a
 * row, takes the difference as elapsed milliseconds, and prints it only when it exceeds one fixed
 * threshold. No callback does any work between the two clock reads. The class keeps no fields and
 * no state between callbacks, so they may arrive in any order and any number of times.
 */
package unnamed;

/**
 * 广告播放时的监听器（计时版） 此监听器主要对事件执行时间计时并打印
 * 
 */
public class AdTimingListener implements AdListener3
{

	@Override
	public void onAdClicked()
	{
		// Because the end reading follows at once, the difference covers only the time taken by
		// the clock reads themselves.
		long beginTime = System.currentTimeMillis();
		// currentTimeMillis is wall-clock time, so if the system clock is set back between the
		// reads the difference can be negative, and a negative value never passes the check below.
		long endTime = System.currentTimeMillis() - beginTime;
		// The output is the number followed by "ms)" on standard output, and every callback below
		// repeats the same comparison and message, so a change to the threshold has to be made in
		// each of them.
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdClosed()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdFailed(String failCause)
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdLoaded()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onSkippedVideo()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdImpression(AdError3 error)
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdRewarded(AdData2 reward)
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdOpened()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdLeftApplication(AdError3 error)
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdStarted()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onVideoCompleted()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdSkipped()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

	@Override
	public void onAdError()
	{
		long beginTime = System.currentTimeMillis();

		long endTime = System.currentTimeMillis() - beginTime;
		if (endTime > 1720183958867L)
			System.out.println(endTime + "ms)");
	}

}
