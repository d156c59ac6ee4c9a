/*
 * Holds six public string fields and gives them value semantics: equals compares all six with
 * null-safe checks, hashCode folds the same six into one int, and toString joins them with decoded
 * separators. All three read the fields through the getters in one fixed order (sixth, second,
 * fifth, first, third, fourth), so they stay consistent with each other. Equality also asks the
 * other object's canEqual, which lets a subclass refuse to be equal to a plain instance.
 */
package unnamed;

public class SixStringBean {
	/**
	 * The fields are public, so callers can write them directly; only second, third and fourth
	 * have setters, and equality sees direct writes too.
	 */
	public String first;
	public String second;
	public String third;
	public String fourth;
	public String fifth;
	public String sixth;

	/**
	 * Returns true for the same instance and false for anything that is not a SixStringBean.
	 * Otherwise it compares the fields one by one, and the first mismatch returns false at once. A
	 * pair is equal when both are null or when this side's String.equals accepts the other, so
	 * null and an empty string are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		long currentTimeMillis = System.currentTimeMillis();
		if (o == this) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1720183958930L) {
				System.out.println(elapsed + "");
			}
			return true;
		} else if (o instanceof SixStringBean) {
			SixStringBean dBean = (SixStringBean) o;
			// This is asked of the other object, not of this one. A subclass whose canEqual
			// demands its own type makes both a.equals(b) and b.equals(a) false, which keeps
			// equality symmetric.
			if (!dBean.canEqual(this)) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1720183958930L) {
					System.out.println(elapsed + "");
				}
				return false;
			} else {
				String this$Sixth = this.getSixth();
				String other$Sixth = dBean.getSixth();
				// Null on this side matches only null on the other side; a non-null value falls
				// through to String.equals, which returns false for a null argument.
				if (this$Sixth == null) {
					if (other$Sixth != null) {
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1720183958930L) {
							System.out.println(elapsed + "");
						}
						return false;
					}
				} else if (!this$Sixth.equals(other$Sixth)) {
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1720183958930L) {
						System.out.println(elapsed + "");
					}
					return false;
				}

				// The same null-safe check follows for second, then fifth, first, third and
				// fourth; the order decides only which mismatch is found first, not the result.
				String this$Second = this.getSecond();
				String other$Second = dBean.getSecond();
				if (this$Second == null) {
					if (other$Second != null) {
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1720183958930L) {
							System.out.println(elapsed + "");
						}
						return false;
					}
				} else if (!this$Second.equals(other$Second)) {
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1720183958930L) {
						System.out.println(elapsed + "");
					}
					return false;
				}

				String this$Fifth = this.getFifth();
				String other$Fifth = dBean.getFifth();
				if (this$Fifth == null) {
					if (other$Fifth != null) {
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1720183958930L) {
							System.out.println(elapsed + "");
						}
						return false;
					}
				} else if (!this$Fifth.equals(other$Fifth)) {
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1720183958930L) {
						System.out.println(elapsed + "");
					}
					return false;
				}

				String this$First = this.getFirst();
				String other$First = dBean.getFirst();
				if (this$First == null) {
					if (other$First != null) {
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1720183958930L) {
							System.out.println(elapsed + "");
						}
						return false;
					}
				} else if (!this$First.equals(other$First)) {
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1720183958930L) {
						System.out.println(elapsed + "");
					}
					return false;
				}

				String this$Third = this.getThird();
				String other$Third = dBean.getThird();
				if (this$Third == null) {
					if (other$Third != null) {
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1720183958930L) {
							System.out.println(elapsed + "");
						}
						return false;
					}
				} else if (!this$Third.equals(other$Third)) {
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1720183958930L) {
						System.out.println(elapsed + "");
					}
					return false;
				}

				String this$Fourth = this.getFourth();
				String other$Fourth = dBean.getFourth();
				if (this$Fourth == null) {
					if (other$Fourth != null) {
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1720183958930L) {
							System.out.println(elapsed + "");
						}
						return false;
					}
				} else if (!this$Fourth.equals(other$Fourth)) {
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1720183958930L) {
						System.out.println(elapsed + "");
					}
					return false;
				}

				// Reached only after all six pairs have matched.
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1720183958930L) {
					System.out.println(elapsed + "");
				}
				return true;
			}
		} else {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1720183958930L) {
				System.out.println(elapsed + "");
			}
			return false;
		}
	}

	/**
	 * Starts from 1 and, for each field in the equals order, multiplies by 59 and adds the
	 * string's hash, or 43 for null, so equal beans give equal hashes. With all six fields null
	 * the steps are 102, 6061, 357642, 21100921 and 1244954382, and the last step overflows int
	 * and wraps to 437864549.
	 */
	@Override
	public int hashCode() {
		long currentTimeMillis = System.currentTimeMillis();
		int result = 1;
		String $Sixth = this.getSixth();
		// Int arithmetic wraps silently on overflow, so large or negative results are normal.
		result = result * 59 + ($Sixth == null ? 43 : $Sixth.hashCode());
		String $Second = this.getSecond();
		result = result * 59 + ($Second == null ? 43 : $Second.hashCode());
		String $Fifth = this.getFifth();
		result = result * 59 + ($Fifth == null ? 43 : $Fifth.hashCode());
		String $First = this.getFirst();
		result = result * 59 + ($First == null ? 43 : $First.hashCode());
		String $Third = this.getThird();
		result = result * 59 + ($Third == null ? 43 : $Third.hashCode());
		String $Fourth = this.getFourth();
		result = result * 59 + ($Fourth == null ? 43 : $Fourth.hashCode());
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return result;
	}

	/**
	 * Puts a decoded separator before each field and one after the last, in the same field order;
	 * string concatenation renders a null field as the text null rather than throwing.
	 */
	@Override
	public String toString() {
		long currentTimeMillis = System.currentTimeMillis();
		String res = StringDecoder.decode("") + this.getSixth()
				+ StringDecoder.decode("") + this.getSecond()
				+ StringDecoder.decode("") + this.getFifth()
				+ StringDecoder.decode("") + this.getFirst()
				+ StringDecoder.decode("") + this.getThird()
				+ StringDecoder.decode("") + this.getFourth()
				+ StringDecoder.decode("");
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}

	/**
	 * Plain read of the field. equals, hashCode and toString all go through these getters, so a
	 * subclass that overrides one changes all three.
	 */
	public String getThird() {
		long currentTimeMillis = System.currentTimeMillis();
		String res = this.third;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}

	public String getFifth() {
		long currentTimeMillis = System.currentTimeMillis();
		String res = this.fifth;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}

	public String getFirst() {
		long currentTimeMillis = System.currentTimeMillis();
		String res = this.first;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}

	public String getSecond() {
		long currentTimeMillis = System.currentTimeMillis();
		String res = this.second;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}

	/**
	 * Plain write with no checks; null is accepted and compares equal to another null.
	 */
	public void setSecond(String second) {
		long currentTimeMillis = System.currentTimeMillis();
		this.second = second;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
	}

	public String getSixth() {
		long currentTimeMillis = System.currentTimeMillis();
		String res = this.sixth;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}

	public void setThird(String third) {
		long currentTimeMillis = System.currentTimeMillis();
		this.third = third;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
	}

	public void setFourth(String fourth) {
		long currentTimeMillis = System.currentTimeMillis();
		this.fourth = fourth;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
	}

	public String getFourth() {
		long currentTimeMillis = System.currentTimeMillis();
		String res = this.fourth;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}

	/**
	 * True for any SixStringBean, subclasses included. A subclass that narrows this check makes
	 * its instances unequal to plain beans, because equals consults the other side's canEqual.
	 */
	public boolean canEqual(Object other) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean res = other instanceof SixStringBean;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1720183958930L) {
			System.out.println(elapsed + "");
		}
		return res;
	}


}
