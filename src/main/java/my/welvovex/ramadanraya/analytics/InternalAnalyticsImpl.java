/*
 * Class in the analytics package that declares no members.
 */
package my.welvovex.ramadanraya.analytics;

public class InternalAnalyticsImpl
{
}
