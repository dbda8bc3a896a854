package unnamed;

public abstract class BaseResult<R extends Result> {}
