/*
 * Immutable Event value holding a code, payload, priority, product data and context. The
 * constructor rejects a null payload or priority, and the other three may be null. The accessor
 * letters do not follow field order: a is the code, b the context, c the payload, d the priority
 * and e the product data. equals, hashCode and toString all use the same five fields.
 */
package com.google.android.datatransport;

final class a_2 extends Event {

  private final Integer a;
  private final Object b;
  private final Priority c;
  private final ProductData d;
  private final EventContext e;

  a_2(Integer code, Object payload, Priority priority, ProductData productData, EventContext eventContext) {
    this.a = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.b = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.c = priority;
    this.d = productData;
    this.e = eventContext;
  }

  @Override
  public Integer a() {
    return a;
  }

  @Override
  public EventContext b() {
    return e;
  }

  @Override
  public Object c() {
    return b;
  }

  @Override
  public Priority d() {
    return c;
  }

  @Override
  public ProductData e() {
    return d;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Event through its accessors, not only this class.
    if (o instanceof Event) {
      Event that = (Event) o;
      // Null-safe checks are needed only for code, product data and context, because the
      // constructor already guarantees a non-null payload and priority.
      return (this.a == null ? that.a() == null : this.a.equals(that.a()))
           && (this.b.equals(that.c()))
           && (this.c.equals(that.d()))
           && (this.d == null ? that.e() == null : this.d.equals(that.e()))
           && (this.e == null ? that.b() == null : this.e.equals(that.b()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, with 0 for null, in the
    // same field order as equals. Overflow simply wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (a == null) ? 0 : a.hashCode();
    h *= 1000003;
    h ^= b.hashCode();
    h *= 1000003;
    h ^= c.hashCode();
    h *= 1000003;
    h ^= (d == null) ? 0 : d.hashCode();
    h *= 1000003;
    h ^= (e == null) ? 0 : e.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + a + ", "
        + "payload=" + b + ", "
        + "priority=" + c + ", "
        + "productData=" + d + ", "
        + "eventContext=" + e
        + "}";
  }

}
