package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

import java.util.Iterator;

/**
 * A mutable (streaming) set of statistics, to be used for gathering summaries of
 * Number values without storing the individual values. Stats may be obtained from this
 * class using {@link #snapshot()}, after which point this instance may be mutated again.
 */
@Beta
@GwtIncompatible
public final class StatsAccumulator {

  public long count = 0;
  public double mean = 0.0;

  /** Sum of the squares of the differences from the mean. */
  public double sumOfSquaresOfDeltas = 0.0;

  public double min = Double.NaN;
  public double max = Double.NaN;

  /** Constructs a new empty instance. */
  public StatsAccumulator() {}

  /** Gives a Stats instance which summarizes the values added to this instance. */
  public Stats snapshot() {
    return new Stats(count, mean, sumOfSquaresOfDeltas, min, max);
  }

  /** Adds the given value to this instance. */
  public void add(double value) {
    if (count == 0) {
      this.count = 1;
      this.mean = value;
      this.min = value;
      this.max = value;
      if (!Doubles.isFinite(value)) {
        this.sumOfSquaresOfDeltas = Double.NaN;
      }
    } else {
      this.count++;
      if (Doubles.isFinite(value) && Doubles.isFinite(mean)) {
        // Online update of the mean and the sum of squared deltas
        double delta = value - mean;
        this.mean += delta / count;
        this.sumOfSquaresOfDeltas += delta * (value - mean);
      } else {
        this.mean = combineNaNAware(mean, value);
        this.sumOfSquaresOfDeltas = Double.NaN;
      }

      min = Math.min(min, value);
      max = Math.max(max, value);
    }
  }

  /** Adds the given values to this instance. */
  public void addAll(double... values) {
    for (double value : values) {
      add(value);
    }
  }

  /** Adds the given values to this instance. */
  public void addAll(int... values) {
    for (int value : values) {
      add(value);
    }
  }

  /** Adds the given values to this instance. */
  public void addAll(long... values) {
    for (long value : values) {
      add(value);
    }
  }

  /**
   * Adds the given values to this instance. The {@link Number} values are converted to doubles; see
   * {@link Number#doubleValue}, which can lose information for {@code BigInteger} and {@code
   * BigDecimal} inputs.
   */
  public void addAll(Iterable<? extends Number> values) {
    for (Number value : values) {
      add(value.doubleValue());
    }
  }

  /**
   * Adds the given values to this instance. The {@link Number} values are converted to doubles; see
   * {@link Number#doubleValue}, which can lose information for {@code BigInteger} and {@code
   * BigDecimal} inputs.
   */
  public void addAll(Iterator<? extends Number> values) {
    while (values.hasNext()) {
      add(values.next().doubleValue());
    }
  }

  /** Combines a non-finite mean with a new value, giving NaN where they disagree. */
  public static double combineNaNAware(double a, double b) {
    return Doubles.isFinite(a) ? b : (!Doubles.isFinite(b) && a != b) ? Double.NaN : a;
  }
}
