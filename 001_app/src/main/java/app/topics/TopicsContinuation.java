/*
 * Resumption record for TopicsRequestHandler.fetchTopics. It keeps the handler, the resumed result
 * and a label. Resuming calls fetchTopics again with this object, so that call can continue from
 * the state saved in it.
 */
package app.topics;

public final class TopicsContinuation extends X4.b_2 {

    public TopicsRequestHandler savedHandler;

    public Object result;

    public int label;

    public final TopicsRequestHandler handler;

    public TopicsContinuation(TopicsRequestHandler handler, V4.d_2 completion) {
        this.handler = handler;
        super(completion);
    }

    @Override // X4.b_2
    public final Object i(Object result) {
        this.result = result;
        // marks the suspended call as resumed before re-entering it
        this.label |= 0x80000000;
        return TopicsRequestHandler.fetchTopics(this.handler, null, this);
    }
}
